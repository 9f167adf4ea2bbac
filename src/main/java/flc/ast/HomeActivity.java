package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.activity.MySettingActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.CommentaryFragment;
import flc.ast.fragment.RankingFragment;
import flc.ast.fragment.ScreeningFragment;

import hfbs.ujhs.snhfc.R;

/**
 * The launcher: the drama, ranking and player tabs, and the way into the settings.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private final Fragment[] fragments = {new CommentaryFragment(), new RankingFragment(), new ScreeningFragment()};

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // After a recreation the manager holds the tabs it restored; those are kept, not added again.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        mDataBinding.tvHomeDrama.setOnClickListener(this);
        mDataBinding.tvHomeRanking.setOnClickListener(this);
        mDataBinding.tvHomePlayer.setOnClickListener(this);
        mDataBinding.tvHomeSetting.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showTab(0);
    }

    // Tabs are added once and then shown or hidden, so each keeps its view (the ranking tab builds
    // its pages once).
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != fragments[index] && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.flHomeContainer, fragments[index], "tab" + index);
        }
        transaction.commitNow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvHomeDrama:
                showTab(0);
                break;
            case R.id.tvHomeRanking:
                showTab(1);
                break;
            case R.id.tvHomePlayer:
                showTab(2);
                break;
            case R.id.tvHomeSetting:
                startActivity(MySettingActivity.class);
                break;
        }
    }
}
