/*
 * Stand-in for the sticky-header adapter interface of the com.jiang.android.lib library (not
 * served by the registry; its real names can't be checked, so the names are the callers'):
 * a(int) gives a row's header id, a(ViewGroup) makes a header holder and a(VH, int) binds it.
 */
package com.jiang.android.lib.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface h<VH extends RecyclerView.ViewHolder> {

    long a(int position);

    VH a(ViewGroup parent);

    void a(VH holder, int position);

    int getItemCount();
}
