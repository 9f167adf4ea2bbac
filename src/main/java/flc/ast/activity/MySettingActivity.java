/*
 * Shows one switch icon for personal recommendations and flips the setting stored by MoreUiUtil
 * when it is tapped. initData matches the icon to the stored value when the screen opens. A tap
 * writes the negated value and picks the icon from that new value: icon_kg1 when on, icon_kg2 when
 * off.
 */
package flc.ast.activity;

import android.view.View;

import com.stark.more.MoreUiUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityMySettingBinding;

import hfbs.ujhs.snhfc.R;

public class MySettingActivity extends BaseAc<ActivityMySettingBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_my_setting;
    }

    @Override
    public void initView() {
        mDataBinding.ivSetBack.setOnClickListener(this);
        mDataBinding.ivSetIndividuation.setOnClickListener(this);
    }

    @Override
    public void initData() {

        if (MoreUiUtil.isPersonalRecommendOpened()) {
            mDataBinding.ivSetIndividuation.setImageResource(R.drawable.icon_kg1);
        } else {
            mDataBinding.ivSetIndividuation.setImageResource(R.drawable.icon_kg2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSetBack:
                finish();
                break;
            case R.id.ivSetIndividuation:
                // The old value is read once and reused: if it was false, true is stored and
                // icon_kg1 is shown; if it was true, false is stored and icon_kg2 is shown.
                boolean isOpen = MoreUiUtil.isPersonalRecommendOpened();
                MoreUiUtil.setPersonalRecommendOpened(!isOpen);
                if (!isOpen) {
                    mDataBinding.ivSetIndividuation.setImageResource(R.drawable.icon_kg1);
                } else {
                    mDataBinding.ivSetIndividuation.setImageResource(R.drawable.icon_kg2);
                }
                break;
        }
    }
}
