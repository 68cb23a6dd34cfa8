/*
 * Fragment that shows the activity list passed in as a JSON argument, with an optional tip line
 * above it. onViewCreated parses the argument with Gson. initData then attaches the adapter and
 * asks AppConfigManager for one config text. Either callback shows the parsed activities, and the
 * tip appears only when the first returned text is non-empty. The tip's link casts the host to
 * TaskDetailXanWanActivity, so the fragment must be hosted there.
 */
package com.belnelin.ttqw.xianwan;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.callback.StringListCallback;
import com.belnelin.ttqw.binding.FragXianwanTaskFuliBinding;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.util.ClickableLinkSpan;
import com.belnelin.ttqw.xianwan.entity.XianwanBaseResult;

import java.lang.reflect.Type;
import java.util.List;

public class ActivityListFragment extends BaseFragment {
    private FragXianwanTaskFuliBinding binding;
    private ActivityListAdapter adapter;
    private String rawData;
    private List<XianwanBaseResult.ActivityList> activities;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent. The binding is kept so that initData and the callbacks can
        // reach its views.
        binding = FragXianwanTaskFuliBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        visibleToUser = true;
        // The argument holds a JSON array of activities, and getArguments must not be null here. A
        // missing string makes Gson return null, which showActivities then ignores.
        rawData = getArguments().getString("com.belnelin.ttqw.key_data");
        Type type = new TypeToken<List<XianwanBaseResult.ActivityList>>() {
        }.getType();
        activities = new Gson().fromJson(rawData, type);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new ActivityListAdapter(activity);
        binding.rvData.setAdapter(adapter);

        // Activities are shown only from inside these callbacks, so the list stays empty until the
        // config request answers.
        AppConfigManager.getInstance().fetchConfigList(activity, new String[]{"xianwan_welfareActivity_comment"}, new StringListCallback() {
            @Override
            public void onEmpty() {
                binding.llTips.setVisibility(View.GONE);
                showActivities(activities);
            }

            @Override
            public void onListLoaded(List<String> textList) {
                // Reads only the first element, so this callback is expected to deliver at least
                // one.
                if (StringUtils.isNotEmpty(textList.get(0))) {
                    binding.llTips.setVisibility(View.VISIBLE);
                    String text = textList.get(0);
                    // The leading "a" is a placeholder for the icon. The fixed tail is ten
                    // characters, three spaces then 先去看看>>>. For the text "abc", showtext has
                    // length 14.
                    String showtext = "a" + text + "   先去看看>>>";
                    SpannableString spannableString = new SpannableString(showtext);
                    // Colors characters 0 to 3, which are the placeholder and the first three
                    // characters of the config text. For the text "abc" that is "aabc".
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF752F")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The link span covers the last 7 characters, exactly 先去看看>>>, so the three
                    // spaces stay unlinked. With length 14 it runs from 7 to 14.
                    spannableString.setSpan(new ClickableLinkSpan(activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((TaskDetailXanWanActivity) activity).openAwardPage();
                        }
                    }), spannableString.toString().length() - 7, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The first character, the "a" placeholder, is passed as the text for the
                    // reminder icon, sized 14 by 20 dp.
                    StringUtils.insertImageSpan(activity, spannableString, spannableString.toString().substring(0, 1), R.mipmap.ic_task_tixing, ViewUtils.dpToPx(activity, 14), ViewUtils.dpToPx(activity, 20));
                    binding.tvTopDes.setText(spannableString);
                    // LinkMovementMethod lets the clickable span receive taps.
                    binding.tvTopDes.setMovementMethod(LinkMovementMethod.getInstance());
                }
                showActivities(activities);
            }
        });

    }

    /**
     * Ignores a null or empty list, and any call made before initData created the adapter, so the
     * list keeps what it showed before.
     */
    public void showActivities(List<XianwanBaseResult.ActivityList> activities) {
        if (activities != null && activities.size() > 0 && adapter != null) {
            adapter.setData(activities);
        }
    }
}
