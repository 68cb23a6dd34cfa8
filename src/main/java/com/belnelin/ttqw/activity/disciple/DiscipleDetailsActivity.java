/*
 * Two fragments in a ViewPager, kept in step with a two-tab TabView: a page change highlights the
 * tab, and a tab tap moves the pager. The start index comes from an int extra defaulting to 0 and
 * is applied to both views directly.
 */
package com.belnelin.ttqw.activity.disciple;

import android.os.Bundle;

import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.FragmentTabAdapter;
import com.belnelin.ttqw.databinding.ActivityDiscipleDetailsBinding;
import com.belnelin.ttqw.widget.TabView;

import java.util.ArrayList;

import androidx.viewpager.widget.ViewPager;

/**
 * 徒弟明细：第0页全部徒弟，第1页累计奖励；打开时停在 key_data 指定的页。
 */
public class DiscipleDetailsActivity extends BaseActivity {

    private ActivityDiscipleDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDiscipleDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.vBack.setOnClickListener(v -> finish());

        // fragments is a field inherited from BaseActivity. It is filled before the adapter is
        // built, and the adapter takes its pages from this list in this order.
        fragments = new ArrayList<>();
        fragments.add(new TotalDiscipleFragment());
        fragments.add(new TotalRewardFragment());
        binding.vpData.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
        binding.vpData.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.viewTabs.setTvStrong(position);
            }
        });
        binding.viewTabs.setTextTab1("全部徒弟");
        binding.viewTabs.setTextTab2("累计奖励");
        binding.viewTabs.setListener(new TabView.TabListener() {
            @Override
            public void onTabSelected(int position) {
                binding.vpData.setCurrentItem(position);
            }
        });
        // ViewPager clamps an out-of-range index into 0..1, while setTvStrong receives the value
        // unchanged.
        int index = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        binding.viewTabs.setTvStrong(index);
        binding.vpData.setCurrentItem(index);
    }
}
