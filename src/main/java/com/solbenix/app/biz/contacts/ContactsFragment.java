/*
 * Requests permission to read contacts, then asks the presenter for a count and, when it is
 * positive, for the sorted contacts. These are shown through a ContactAdapter with a decoration
 * built from the adapter, dividers and a side letter bar. Touching a letter scrolls to the first
 * row with that letter. Selection limits come from the host ContactsActivity's ContactsDTO.
 * confirmSelection posts the chosen members on the default EventBus and then finishes the host.
 */
package com.solbenix.app.biz.contacts;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jiang.android.lib.a.a.i;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.biz.contacts.adapter.ContactAdapter;
import com.solbenix.app.data.domain.ContactsDTO;
import com.solbenix.app.data.domain.MemberVo;
import com.solbenix.app.data.event.MemberListHolder;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.utils.pinyin.PinyinComparator;
import com.solbenix.app.utils.pinyin.PinyinHelper;
import com.solbenix.app.widget.EmptyView;
import com.solbenix.app.widget.indexrecycleview.DividerDecoration;
import com.solbenix.app.widget.indexrecycleview.SideBar;
import com.solbenix.app.widget.indexrecycleview.TouchableRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BaseFragment<ContactsContract.Presenter> implements ContactsContract.View, SideBar.OnTouchingLetterChangedListener{
    @BindView(R.id.content_list)
    TouchableRecyclerView recyclerView;
    @BindView(R.id.content_dialog)
    TextView contentDialog;
    @BindView(R.id.contact_sidebar)
    SideBar contactSidebar;
    @BindView(R.id.emptyview)
    EmptyView emptyView;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    private ContactAdapter adapter;
    private List<MemberVo> contacts;

    private PinyinHelper pinyinHelper;
    private PinyinComparator comparator;

    public static ContactsFragment newInstance(){
        return new ContactsFragment();
    }

    /**
     * The first call builds the adapter, layout manager and decorations once; later calls only
     * swap the adapter's items and refresh. Limits come from the ContactsDTO when there is one, or
     * 5 and 0 when there is none. With a host of another type they are 0 and 0, which the adapter
     * turns into a limit of 5.
     */
    private void showContacts(List<MemberVo> members){
        if (adapter == null) {
            int maxCount = 0;
            int hasSelectCount = 0;
            if (mActivity != null && mActivity instanceof ContactsActivity){
                ContactsDTO dto = ((ContactsActivity) mActivity).getContact();
                maxCount = dto == null ? 5 : dto.getMaxCount();
                hasSelectCount = dto == null ? 0 : dto.getHasSelectCount();
            }
            adapter = new ContactAdapter(mActivity, members,maxCount,hasSelectCount);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);

            i headersDecor = new i(adapter);
            recyclerView.addItemDecoration(headersDecor);
            recyclerView.addItemDecoration(new DividerDecoration(mActivity));

            // Refresh the sticky headers whenever the data changes
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

                @Override
                public void onChanged() {
                    headersDecor.a();
                }

            });
        } else {
            adapter.setItems(members);
            adapter.notifyDataSetChanged();
        }

        // An empty or null list hides the list, the side bar and the confirm button, and shows the
        // empty view.
        setContentVisible(members != null && members.size() > 0);

    }

    private void bindSideBarDialog(){
        contactSidebar.setTextView(contentDialog);
    }

    private void bindSideBar(){
        contactSidebar.setOnTouchingLetterChangedListener(this);
    }



    private void initData(){
        pinyinHelper = PinyinHelper.getInstance();
        comparator = new PinyinComparator();
        checkPermission();
    }

    /**
     * On denial only a toast is shown and nothing is loaded, so the adapter stays null and
     * confirming posts a null list.
     */
    private void checkPermission(){
        new RxPermissions(mActivity)
                .request(Manifest.permission.READ_CONTACTS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(granted -> {
                    if (granted) {
                        int count = getContactsCount();
                        // A count of zero skips loading and shows an empty list, which switches to
                        // the empty view.
                        if (count > 0){
                            loadContacts();
                        } else {
                            showContacts(new ArrayList<MemberVo>());
                        }
                    } else {
                        ToastUtils.show(ZJApplication.getContext(),"请打开读取通讯录权限!");
                    }
                });
    }

    /**
     * Without a presenter, contacts keeps its previous value, and nothing is shown while it is
     * null.
     */
    private void loadContacts(){
        if (mPresenter != null){
            contacts = mPresenter.getContacts();
        }
        if (contacts != null){
            showContacts(contacts);
        }
    }

    /**
     * Returns 0 when no presenter has been attached, which sends the caller down the empty-list
     * branch.
     */
    private int getContactsCount(){
        if (mPresenter != null){
            return mPresenter.getContactCount();
        }
        return 0;
    }

    /**
     * Requires the host to be a ContactsActivity, because the confirm button's visibility follows
     * the list's.
     */
    public void setContentVisible(boolean visible){
        recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);

        emptyView.setVisibility(visible ? View.GONE : View.VISIBLE);
        contactSidebar.setVisibility(visible ? View.VISIBLE : View.GONE);
        emptyView.setTitle("通讯录没有联系人");
        ((ContactsActivity)mActivity).setRightTvVisible(visible);
    }

    /**
     * The posted list is null when no adapter exists. Otherwise it holds the members the adapter
     * tracked as checked.
     */
    public void confirmSelection(){
        List<MemberVo> selectedMembers = null;
        if (adapter != null){
            selectedMembers = adapter.getSelectedMembers();
        }
        EventBus.getDefault().post(new MemberListHolder(selectedMembers));
        ActivityUtils.finishActivity(mActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        bindSideBarDialog();
        bindSideBar();
        // The side bar is wired before initData starts the permission request whose result fills
        // the list.
        initData();
    }


    /**
     * Recorded open swipe rows are closed first. Only the first character of the touched text is
     * matched, and -1 (no row with that letter) leaves the scroll position unchanged.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        if (adapter != null){
            adapter.closeOpenItems();
            int position = adapter.getPositionForLetter(s.charAt(0));
            if (position != -1) {
                recyclerView.getLayoutManager().scrollToPosition(position);
            }
        }
    }
}
