/*
 * Lists four phone area rows and, on a tap, hands the matching area string back to the caller: the
 * bound click handler maps the row id to a string resource, and returnResult puts that string in
 * an intent, sets it as the activity result and closes the activity.
 */
package com.solbenix.app.biz.phonearea;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbenix.app.R;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.utils.ActivityUtils;

public class PhoneAreaFragment extends BaseFragment{

    @BindView(R.id.rl_china)
    RelativeLayout rlChina;
    @BindView(R.id.rl_hongkong)
    RelativeLayout rlHongkong;
    @BindView(R.id.rl_macau)
    RelativeLayout rlMacau;
    @BindView(R.id.rl_taiwan)
    RelativeLayout rlTaiwan;

    public static PhoneAreaFragment newInstance() {
        return new PhoneAreaFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_area;
    }

    @OnClick({R.id.rl_china, R.id.rl_hongkong, R.id.rl_macau, R.id.rl_taiwan})
    public void onViewClicked(View view) {
        // Only the four bound ids reach here; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.rl_china:
                returnResult(getResString(R.string.string_china_phone));
                break;
            case R.id.rl_hongkong:
                returnResult(getResString(R.string.string_hongkong_phone));
                break;
            case R.id.rl_macau:
                returnResult(getResString(R.string.string_macau_phone));
                break;
            case R.id.rl_taiwan:
                returnResult(getResString(R.string.string_taiwan_phone));
                break;
        }
    }

    /**
     * Sets result code 2000 with the string under the "phone_area" extra; if the fragment has no
     * activity, nothing is returned and nothing is closed.
     */
    public void returnResult(String phoneArea) {
        Intent intent = new Intent();
        intent.putExtra("phone_area", phoneArea);
        if (mActivity != null) {
            mActivity.setResult(2000, intent);
            ActivityUtils.finishActivity(mActivity);
        }
    }
}
