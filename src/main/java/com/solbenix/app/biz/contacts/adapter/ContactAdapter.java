/*
 * Shows contacts as checkable rows with name and phone, and keeps a list of the checked members.
 * New selections are capped at a limit derived from the caller's maximum and the count already
 * selected. It also builds header rows from each member's sort letter, maps letters to positions
 * for the side bar, and can close recorded swipe layouts together.
 */
package com.solbenix.app.biz.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jiang.android.lib.a.a.h;
import com.jiang.android.lib.widget.SwipeItemLayout;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.data.domain.MemberVo;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.indexrecycleview.IndexAdapter;
import com.solbenix.app.widget.indexrecycleview.Indexable;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends BaseContactAdapter<MemberVo> implements h<RecyclerView.ViewHolder>, IndexAdapter{

    /**
     * Created on the first bind and null before it; the fragment posts this list on confirmation.
     */
    private List<MemberVo> selectedMembers;
    private List<SwipeItemLayout> openSwipeLayouts = new ArrayList<>();
    /**
     * Counts only checks made by clicks in this adapter. Rows already checked when bound are
     * listed but not counted.
     */
    private int selectedCount = 0;//已选择数量
    private int maxCount = 5;//最大数量
    private int maxSelectable = 0;//可以选择的最大数量

    /**
     * A non-positive maxCount falls back to 5, and the maximum is raised to at least
     * hasSelectCount, so maxSelectable is never negative. For example, maxCount 0 with 2
     * preselected gives 5 and 3, and maxCount 3 with 4 preselected gives 4 and 0.
     */
    public ContactAdapter(Context context, List<MemberVo> items, int maxCount,int hasSelectCount) {
        super(context, items, R.layout.item_contact);
        this.maxCount = maxCount <= 0 ? this.maxCount : maxCount;
        this.maxCount = this.maxCount < hasSelectCount ? hasSelectCount : this.maxCount;
        this.maxSelectable = this.maxCount - hasSelectCount;
    }

    /**
     * Keeps the list in step with the member's checked flag: a checked member is added once and an
     * unchecked one is removed.
     */
    private void updateSelection(MemberVo member){
        if (selectedMembers == null){
            selectedMembers = new ArrayList<>();
        }
        if (!selectedMembers.contains(member) && member.getChecked()){
            selectedMembers.add(member);
        }
        if (selectedMembers.contains(member) && !member.getChecked()){
            selectedMembers.remove(member);
        }
    }

    /**
     * Linear scan that returns the first row whose upper-cased sort letter equals icon, or -1 when
     * none does.
     */
    public int getPositionForLetter(char icon){
        for (int i = 0; i < getItemCount(); i++){
            MemberVo vo = items.get(i);
            char firstChar = vo.getSortLetters().toUpperCase().charAt(0);
            if (firstChar == icon){
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the first sort-letter character as a number, so rows sharing a letter share a value:
     * 'A' gives 65 and '#' gives 35.
     */
    @Override
    public long a(int position) {
        return items.get(position).getSortLetters().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_header, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ContactViewHolder(view);
    }

    public void closeOpenItems() {
        for (SwipeItemLayout swipeLayout : openSwipeLayouts) {
            swipeLayout.a();
        }
        openSwipeLayouts.clear();
    }

    /**
     * Expects the header view to be a TextView, and shows only the first sort-letter character at
     * 16sp.
     */
    @Override
    public void a(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        String header = items.get(position).getSortLetters();
        textView.setText(String.valueOf(header.charAt(0)));
    }

    @Override
    public void bindItem(BaseViewHolder holder, MemberVo member, int position) {
        ContactViewHolder viewHolder = (ContactViewHolder)holder;
        viewHolder.swipeLayout.setSwipeAble(false);
        SwipeItemLayout swipeLayout = viewHolder.swipeLayout;
        // The delegate's a closes all recorded layouts and then records only the given one, b
        // drops the given layout, and c closes all of them.
        swipeLayout.setDelegate(new SwipeItemLayout.d() {
            @Override
            public void a(SwipeItemLayout swipeItemLayout) {
                closeOpenItems();
                openSwipeLayouts.add(swipeItemLayout);
            }

            @Override
            public void b(SwipeItemLayout swipeItemLayout) {
                openSwipeLayouts.remove(swipeItemLayout);
            }

            @Override
            public void c(SwipeItemLayout swipeItemLayout) {
                closeOpenItems();
            }
        });
        // Binding also registers an already-checked member in selectedMembers.
        viewHolder.checkBox.setChecked(member.getChecked());
        updateSelection(member);
        viewHolder.nameText.setText(member.getShowName());
        viewHolder.phoneText.setText(member.getMobilePhone());
        // Unchecking frees a slot. Checking is allowed only while selectedCount is below
        // maxSelectable; otherwise the box is forced off and a toast shows the limit. With
        // maxSelectable 3 and three rows checked here, a fourth click is refused.
        viewHolder.checkBox.setOnClickListener(v -> {
            if (member.getChecked()){
                selectedCount = selectedCount - 1;
                member.setChecked(false);
                ((CheckBox)v).setChecked(false);
            } else if (selectedCount < maxSelectable) {
                selectedCount = selectedCount + 1;
                member.setChecked(true);
                ((CheckBox)v).setChecked(true);
                updateSelection(member);
            } else {
                member.setChecked(false);
                ((CheckBox)v).setChecked(false);
                String tip = context.getString(R.string.string_select_memeber_count,String.valueOf(maxSelectable));
                ToastUtils.show(ZJApplication.getContext(),tip);
            }
            updateSelection(member);
        });
    }

    public List<MemberVo> getSelectedMembers() {
        return selectedMembers;
    }

    @Override
    public Indexable getItem(int position) {
        return items.get(position);
    }

    public static class ContactViewHolder extends BaseViewHolder {

        SwipeItemLayout swipeLayout;
        TextView nameText;
        TextView phoneText;
        CheckBox checkBox;

        public ContactViewHolder(View root){
            super(root);
            swipeLayout = root.findViewById(R.id.item_contact_swipe_root);
            nameText = root.findViewById(R.id.tv_name);
            phoneText = root.findViewById(R.id.tv_phone);
            checkBox = root.findViewById(R.id.cb_contact);
        }
    }
}
