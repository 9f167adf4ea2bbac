package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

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
        mDataBinding.tvHomeDrama.setOnClickListener(this);
        mDataBinding.tvHomeRanking.setOnClickListener(this);
        mDataBinding.tvHomePlayer.setOnClickListener(this);
        mDataBinding.tvHomeSetting.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showTab(0);
    }

    private void showTab(int index) {
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeContainer, fragments[index]).commit();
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
