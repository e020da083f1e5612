/*
 * Drives the home screen: a banner carousel, a list of recommended investment projects and, when
 * the server reports one, a header describing a demand product. initPage fills banners and
 * projects from App.appCache so cached content shows at once. onResume and Category events then
 * send GET requests whose replies reach handleMessage, keyed by msg.what (20 banners, 27 demand, 5
 * projects). Each reply refills the shared lists in place and updates the cache, so the adapter
 * and the sliders keep reading the same list objects. A DataItem posted through EventBus,
 * including the one initPage posts, sets the login button's visibility from the stored login flag.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.Banner;
import com.dorlavo.appleinvest.model.bean.response.DemandDescription;
import com.dorlavo.appleinvest.model.bean.response.InvestmentProject;
import com.dorlavo.appleinvest.model.cache.Category;
import com.dorlavo.appleinvest.tools.InvestProgressTimer;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.activity.DemandJoinInActivity;
import com.dorlavo.appleinvest.ui.activity.InvestmentProjectDetailActivity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.WebviewActivity;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseFragment;
import com.talraro.library.bean.DataItem;
import com.talraro.library.customview.infiniteindicator.InfiniteIndicatorLayout;
import com.talraro.library.customview.infiniteindicator.InfiniteIndicatorLayout.IndicatorPosition;
import com.talraro.library.customview.infiniteindicator.slideview.BaseSliderView;
import com.talraro.library.customview.infiniteindicator.slideview.ImageSliderView;
import com.talraro.library.customview.infiniteindicator.slideview.OnSliderClickListener;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;

public class HomeFragment_0215 extends BaseFragment implements OnItemClickListener, OnSliderClickListener {

    /**
     * Key under which the last non-empty banner list is kept in App.appCache; initPage reads it
     * back.
     */
    private final String    bannerCacheKey      = "banners";
    private final String    projectCacheKey     = "projects";
    /**
     * Matches the what code of the project request sent in requestHomeData and handled by case 5.
     */
    private final int       projectRequestWhat  = 5;
    /**
     * Static, so the time of the last project reply is shared by every instance; handleMessage
     * also stores it in preferences as requestProjectTime.
     */
    static long             lastRequestTime     = 0l;
    @InjectView(R.id.lv_project_list)
    ListView                lvProject;
    @InjectView(R.id.btn_right)
    Button                  btnRight;
    View                    headerView;
    TextView                tvIncome, tvEarnRate, tvSevenDayRate, tvPerTenThousand, tvProcess, tvFlexible,
                    tvIncomeHint;
    ImageView               ivIcon;
    Button                  btnJoin;

    /**
     * Static and public, so it refers to the carousel of whichever instance ran initPage last.
     */
    public static InfiniteIndicatorLayout indicatorLayout;
    /**
     * Static flag: banners are fetched on the first onResume in the process, and afterwards only
     * while the banner list is empty.
     */
    private static boolean                firstBannerLoad = true;
    LinkedList<Banner>                    banners;
    /**
     * The adapter built in initPage holds this list, so later updates clear and refill it rather
     * than replace it.
     */
    LinkedList<InvestmentProject>         projects        = new LinkedList<InvestmentProject>();
    private BaseHolderAdapter<InvestmentProject> projectAdapter;
    /**
     * Last parsed demand description; onItemClick uses its hqid to open the join screen from the
     * header.
     */
    DemandDescription                     demand;
    /**
     * Two timer slots that onDestroy cancels; empty slots are skipped there.
     */
    InvestProgressTimer[]                 requestTasks    = new InvestProgressTimer[2];

    @Override
    public void initPage(Bundle savedInstanceState) {
        initViews();
        indicatorLayout = (InfiniteIndicatorLayout) rootView.findViewById(R.id.indicator_home);
        // Cached banners from an earlier load; when the cache has no items a new empty list is
        // used, and refreshBanners builds sliders from it right away.
        banners = (LinkedList<Banner>) App.appCache.get(bannerCacheKey);
        if (!ValueChecks.hasItems(banners)) {
            banners = new LinkedList<Banner>();
        }
        refreshBanners();
        projects = (LinkedList<InvestmentProject>) App.appCache.get(projectCacheKey);
        if (!ValueChecks.hasItems(projects)) {
            projects = new LinkedList<InvestmentProject>();
        }
        // The adapter keeps this exact projects list, so case 5's clear, addAll and
        // notifyDataSetChanged refresh the rows.
        projectAdapter = new HomeProjectAdapter(this, activity, projects, R.layout.layout_home_header);
        lvProject.setAdapter(projectAdapter);
        // This fragment registered in onCreate, so the post reaches onEventMainThread(DataItem)
        // and sets the login button's visibility for the first time.
        EventBus.getDefault().post(new DataItem());
    }

    private void initViews() {
        // Inflated without a parent and not attached; case 27 adds it as a list header only when a
        // demand with an hqid arrives, and removes it otherwise.
        headerView = activity.getLayoutInflater().inflate(R.layout.layout_home_header, null);
        tvIncome = (TextView) headerView.findViewById(R.id.tv_income);
        tvEarnRate = (TextView) headerView.findViewById(R.id.tv_earn_rate);
        tvSevenDayRate = (TextView) headerView.findViewById(R.id.tv_seven_day_income_rate);
        tvPerTenThousand = (TextView) headerView.findViewById(R.id.tv_per_ten_thousand);
        tvProcess = (TextView) headerView.findViewById(R.id.tv_process);
        tvFlexible = (TextView) headerView.findViewById(R.id.tv_flexible);
        ivIcon = (ImageView) headerView.findViewById(R.id.iv_state);
        tvIncomeHint = (TextView) headerView.findViewById(R.id.tv_income_hint);
        btnJoin = (Button) headerView.findViewById(R.id.btn_join_now);
        ivIcon.setImageResource(R.drawable.ic_demand);
        // Fixed header labels: the Chinese strings read flexible access, seven-day average yield
        // and earnings per ten thousand yuan.
        tvFlexible.setText("灵活存取");
        tvSevenDayRate.setText("七日平均收益率");
        tvPerTenThousand.setText("每万元收益 (元)");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; EventBus delivers the onEventMainThread methods
        // below on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending timers so none outlive the fragment.
        for (InvestProgressTimer task : requestTasks) {
            if (ValueChecks.isNotEmpty(task)) {
                task.cancel();
            }
        }
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(DataItem data) {
        updateLoginButton();
    }

    /**
     * A Category event reloads the demand header and the project list and shows the loading
     * indicator, which handleMessage hides on the next reply.
     */
    public void onEventMainThread(Category category) {
        requestHomeData();
        showLoading();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A header click opens the demand join screen only when the demand has an hqid; any other
        // row is treated as a project.
        if (view.equals(headerView) && ValueChecks.isNotEmpty(demand) && ValueChecks.isNotEmpty(demand.getHqid())) {
            getBundle().putString("hqid", demand.getHqid());
            IntentUtil.openActivity(activity, DemandJoinInActivity.class, bundle);
        } else {
            // Once a header is added, parent.getAdapter() is ListView's header-aware wrapper, so
            // position maps straight to the project without subtracting the header row.
            getBundle().putString("investid", ((InvestmentProject) parent.getAdapter().getItem(position)).getInvestid());
            IntentUtil.openActivity(activity, InvestmentProjectDetailActivity.class, bundle);
        }
    }

    private void updateLoginButton() {
        // Shows the button when the stored logined flag is false or missing, and hides it once the
        // user is logged in.
        if (!PreferenceUtil.get("logined", false)) {
            IntentUtil.show(btnRight);
        } else {
            IntentUtil.hide(btnRight);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every reply, whatever its code, hides the loading indicator.
        hideLoading();
        switch (msg.what) {
            case 20:
                LinkedList<Banner> newBanners = JsonResultUtils.parseData(new BannerListType(), msg);
                banners.clear();
                if (!ValueChecks.hasItems(newBanners)) {
                    // With no banners the cache entry is removed, so the next initPage starts from
                    // an empty list.
                    App.appCache.remove(bannerCacheKey);
                    break;
                }
                // The cache gets the parsed list itself while banners receives its items, then the
                // sliders are rebuilt.
                App.appCache.put(bannerCacheKey, newBanners);
                banners.addAll(newBanners);
                refreshBanners();
                break;
            case 22:
                // Code 22 only re-reads the login flag; no request in this class uses it.
                updateLoginButton();
                break;
            case 27:
                demand = JsonResultUtils.parseData(DemandDescription.class, msg);
                // A demand counts only with a non-empty hqid; the hasDemand preference records the
                // outcome in both branches.
                if (ValueChecks.isNotEmpty(demand) && ValueChecks.isNotEmpty(demand.getHqid())) {
                    PreferenceUtil.put("hasDemand", true);
                    tvIncome.setText(FormatUtils.roundToTwoDecimals(demand.getIncome()));
                    tvEarnRate.setText(FormatUtils.formatDouble(demand.getEarn() / 100));
                    // The label reads investment progress, e.g. process 40 shows 投资进度 40%.
                    tvProcess.setText("投资进度 " + demand.getProcess() + "%");
                    // Status 2 or 100 percent progress means fundraising is over: the join button
                    // is disabled and labelled as ended, and the income texts turn
                    // color_unavailable; otherwise the button is enabled with a join-now label.
                    if (demand.getStatus() == 2 || demand.getProcess() == 100) {
                        btnJoin.setEnabled(false);
                        btnJoin.setText("募集结束");
                        tvIncome.setTextColor(getResources().getColor(R.color.color_unavailable));
                        tvIncomeHint.setTextColor(getResources().getColor(R.color.color_unavailable));
                    } else {
                        btnJoin.setEnabled(true);
                        btnJoin.setText("立即加入");
                        tvIncome.setTextColor(getResources().getColor(R.color.color_textdark));
                        tvIncomeHint.setTextColor(getResources().getColor(R.color.color_textdark));
                    }
                    // The adapter is detached while the header is added, then set again
                    if (lvProject.getHeaderViewsCount() == 0) {
                        // ListView before Android 4.4 rejects addHeaderView once an adapter is
                        // set, hence the detach; the count check keeps the header from being added
                        // twice.
                        lvProject.setAdapter(null);
                        lvProject.addHeaderView(headerView);
                        lvProject.setAdapter(projectAdapter);
                    }
                } else {
                    // Without a valid demand the header is taken out, so the list shows projects
                    // only.
                    PreferenceUtil.put("hasDemand", false);
                    if (lvProject.getHeaderViewsCount() > 0) {
                        lvProject.removeHeaderView(headerView);
                    }
                }
                break;
            case 5:
                // The time is stamped on any project reply, even an empty one.
                lastRequestTime = System.currentTimeMillis();
                PreferenceUtil.put("requestProjectTime", lastRequestTime);
                // Cleared before parsing, so an empty reply leaves the list empty and drops the
                // cached projects.
                projects.clear();
                LinkedList<InvestmentProject> newProjects = JsonResultUtils.parseData(new HomeProjectListType(), msg);
                if (ValueChecks.hasItems(newProjects)) {
                    App.appCache.put(projectCacheKey, newProjects);
                    projects.addAll(newProjects);
                } else {
                    App.appCache.remove(projectCacheKey);
                }
                projectAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Demand and projects are re-requested on every resume; banners only on the first resume
        // in the process or while none are loaded.
        requestHomeData();
        if (!ValueChecks.hasItems(banners) || firstBannerLoad) {
            firstBannerLoad = false;
            RequestUtil.sendGet("bannerlist", handler, 20);
        }
        // Restarted on each resume to pair with stopAutoCycle in onPause.
        indicatorLayout.startAutoCycle();
    }

    @Override
    public void onPause() {
        super.onPause();
        indicatorLayout.stopAutoCycle();
    }

    private void requestHomeData() {
        // The third argument is the what code that handleMessage switches on.
        RequestUtil.sendGet("huoqidescription", handler, 27);
        RequestUtil.sendGet("commendinvestprojects", handler, 5);
    }

    /**
     * Rebuilds every slider from banners; each slider carries its Banner in its bundle for
     * onSliderClick.
     */
    private void refreshBanners() {
        indicatorLayout.removeAllSliders();
        if (ValueChecks.hasItems(banners)) {
            for (int i = 0, n = banners.size(); i < n; i++) {
                ImageSliderView sliderView = new ImageSliderView(activity);
                // Each slider loads its image from the banner's image URL and reports clicks to
                // onSliderClick.
                sliderView.setImageUrl(banners.get(i).getBannerimg()).setOnSliderClickListener(this);
                sliderView.getBundle().putSerializable("banner", banners.get(i));
                indicatorLayout.addSlider(sliderView);
            }
            // The indicator position and auto cycling are set only when at least one slider was
            // added.
            indicatorLayout.setIndicatorPosition(IndicatorPosition.Right_Bottom);
            indicatorLayout.startAutoCycle();
        }
    }

    @Override
    public void initWidgets() {
        btnRight.setOnClickListener(this);
        lvProject.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
                IntentUtil.openActivity(activity, LoginActivity.class);
                break;
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Reads back the Banner that refreshBanners stored in the slider's bundle.
        Banner banner = (Banner) slider.getBundle().getSerializable("banner");
        if (ValueChecks.isNotEmpty(banner)) {
            // Banners without a link do nothing; the others open in WebviewActivity with their
            // title, titlebar flag 1 and h=1 appended to the URL as a query string.
            if (ValueChecks.isNotEmpty(banner.getBannerurl())) {
                Bundle bundle = new Bundle();
                bundle.putString("title", banner.getBannertitle());
                bundle.putString("url", banner.getBannerurl() + "?h=1");
                bundle.putInt("titlebar", 1);
                IntentUtil.openActivity(activity, WebviewActivity.class, bundle);
            }
        }
    }
}
