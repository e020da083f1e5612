/*
 * Builds the home screen from four server lists: banners, one demand description, recommended
 * investment projects and a grid of VIP finance items. initPage first binds whatever App.appCache
 * already holds, so the screen fills before any reply comes back. onResume then sends GET
 * requests, and their replies reach handleMessage under the what code given to each request. Each
 * reply replaces its cache entry, or removes it when the reply is empty, and then rebinds its
 * views. EventBus events refresh the login button or reload all data, and clicks open login,
 * detail or web pages using ids from the bound data.
 */
package com.dorlavo.appleinvest.ui.fragment;

import static com.talraro.library.tools.ValueChecks.hasItems;
import static com.talraro.library.tools.ValueChecks.isNotEmpty;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.Banner;
import com.dorlavo.appleinvest.model.bean.response.DemandDescription;
import com.dorlavo.appleinvest.model.bean.response.InvestmentProject;
import com.dorlavo.appleinvest.model.bean.response.VipFinance;
import com.dorlavo.appleinvest.model.cache.Category;
import com.dorlavo.appleinvest.tools.InvestProgressTimer;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.activity.DemandJoinInActivity;
import com.dorlavo.appleinvest.ui.activity.InvestmentProjectDetailActivity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.WebviewActivity;
import com.talraro.library.adapter.BaseRecyclerAdapter;
import com.talraro.library.base.BaseFragment;
import com.talraro.library.baseview.BaseGridRecyclerView;
import com.talraro.library.bean.DataItem;
import com.talraro.library.customview.CustomTextView;
import com.talraro.library.customview.SpacingItemDecoration;
import com.talraro.library.customview.infiniteindicator.InfiniteIndicatorLayout;
import com.talraro.library.customview.infiniteindicator.InfiniteIndicatorLayout.IndicatorPosition;
import com.talraro.library.customview.infiniteindicator.slideview.BaseSliderView;
import com.talraro.library.customview.infiniteindicator.slideview.ImageSliderView;
import com.talraro.library.customview.infiniteindicator.slideview.OnSliderClickListener;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.PreferenceUtil;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;

public class HomeFragment extends BaseFragment implements OnSliderClickListener {

    @InjectView(R.id.main_titlebar_btn_right)
    Button btnRight;
    @InjectView(R.id.main_vip_finance_list)
    BaseGridRecyclerView rvVipFinance;

    View demandView, projectView, demandEmptyView;

    TextView demandIncome, demandEarnRate, demandProgress, demandUnit, projectIncome, projectDuration, projectUnitLabel;
    TextView projectUnit;
    Button demandBuyButton, projectBuyButton;
    ImageView demandImage;
    CustomTextView projectProgress;

    /**
     * Static, and assigned in initPage; onResume and onPause use it, so initPage must have run
     * before them.
     */
    public static InfiniteIndicatorLayout indicatorLayout;
    /**
     * Keys into App.appCache, so data from a previous instance of this fragment is shown at once
     * on the next initPage.
     */
    private final String bannersKey = "banners";
    private final String projectsKey="projects";
    private final String vipFinancesKey = "vipfinances";
    private final String demandKey="demand";
    LinkedList<Banner> banners;

    /**
     * What code for the recommended-projects request; handleMessage switches on the same constant.
     */
    private final int projectWhat = 5;

    LinkedList<InvestmentProject> projects = new LinkedList<InvestmentProject>();
    DemandDescription demand;
    BaseRecyclerAdapter<VipFinance> vipAdapter;
    InvestProgressTimer countdown;

    /**
     * Static, so it outlives this fragment instance; it stays 0 until a project reply arrives or
     * bindProject reads the stored preference.
     */
    private static long projectRequestTime = 0;

    // 首次显示时强制请求一次Banner数据
    private static boolean bannersNeedRefresh = true;

    /**
     * What code for the VIP finance request; requestHomeData and handleMessage must use the same
     * value.
     */
    private final int vipFinancesWhat = 6;
    LinkedList<VipFinance> vipFinances = new LinkedList<VipFinance>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * 处理网络请求返回的数据
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Every reply hides the loading view, even for a what code that is not handled, and true
        // is always returned.
        hideLoading();
        LinkedList temp;
        switch (msg.what) {
            case 22:
                // Only refreshes the login button; no request in this class is sent with this
                // code.
                updateLoginButton();
                break;

            // Reply to the "huoqidescription" request; a demand counts as present only when both
            // the object and its hqid are non-empty.
            case 27:
                demand = JsonResultUtils.parseData(DemandDescription.class, msg);
                if (isNotEmpty(demand) && isNotEmpty(demand.getHqid())) {
                    App.appCache.put(demandKey, demand);
                    PreferenceUtil.put("hasDemand", true);
                    bindDemand();
                } else {
                    App.appCache.remove(demandKey);
                    IntentUtil.hide(demandImage);
                    IntentUtil.show(demandEmptyView);
                    PreferenceUtil.put("hasDemand", false);
                }
                break;
            // 特惠产品数据
            case vipFinancesWhat:
                // The adapter holds this same list instance, so it is cleared and refilled in
                // place rather than reassigned. The adapter is notified on both branches, so an
                // empty reply shows an empty grid.
                vipFinances.clear();
                temp = JsonResultUtils.parseData(new VipFinanceListType(this), msg);
                if (hasItems(temp)) {
                    App.appCache.put(vipFinancesKey, temp);
                    vipFinances.addAll(temp);
                } else {
                    App.appCache.remove(vipFinancesKey);
                }
                vipAdapter.notifyDataSetChanged();
                break;

            // Reply to the "bannerlist" request sent from onResume; the sliders are rebuilt only
            // when the reply has items.
            case 20:
                temp = JsonResultUtils.parseData(new BannerListType(this), msg);
                banners.clear();
                if (!hasItems(temp)) {
                    App.appCache.remove(bannersKey);
                } else {
                    App.appCache.put(bannersKey, temp);
                    banners.addAll(temp);
                    bindBanners();
                }
                break;
            case projectWhat:
                // Stores when the project list arrived, both in memory and in preferences, so
                // bindProject can subtract the time since then from the server's start countdown.
                projectRequestTime=System.currentTimeMillis();
                PreferenceUtil.put("requestProjectTime",projectRequestTime);
                projects.clear();
                LinkedList<InvestmentProject> projectsTemp = JsonResultUtils.parseData(
                        new InvestmentProjectListType(this), msg);
                if (hasItems(projectsTemp)) {
                    App.appCache.put(projectsKey, projectsTemp);
                    projects.addAll(projectsTemp);
                    // Only the first project is shown and used by clicks; any later ones are kept
                    // but not bound.
                    bindProject(projects.get(0));
                } else {
                    App.appCache.remove(projectsKey);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void bindDemand() {
        IntentUtil.hide(demandEmptyView);
        IntentUtil.show(demandImage);
        demandIncome.setText(FormatUtils.formatDecimal(demand.getIncome()));
        // earn is divided by 100.0 before formatting; for example, an earn of 450 is passed on as
        // 4.5.
        demandEarnRate.setText(FormatUtils.formatDouble(demand.getEarn() / 100.0));
        demandProgress.setText("投资进度 " + demand.getProcess() + "%");
        // A status of 2 or a progress of 100 counts as sold out. The button is disabled, shows the
        // sold-out label, and the figures turn grey; otherwise the button is enabled in the theme
        // colour.
        if(demand.getStatus()==2||demand.getProcess()==100){
            demandBuyButton.setEnabled(false);
            demandBuyButton.setText("已售馨");
            demandIncome.setTextColor(getResources().getColor(R.color.no_date_tip));
            demandUnit.setTextColor(getResources().getColor(R.color.no_date_tip));
        }else{
            demandBuyButton.setEnabled(true);
            demandBuyButton.setText("热售中");
            demandIncome.setTextColor(getResources().getColor(R.color.theme));
            demandUnit.setTextColor(getResources().getColor(R.color.theme));
        }
    }

    private void bindProject(InvestmentProject data) {
        // A timer from an earlier bind is cancelled first, so that two timers never drive the same
        // progress view.
        if(isNotEmpty(countdown)){
            countdown.cancel();
        }
        projectIncome.setText(FormatUtils.formatDecimal(data.getIncome()));
        projectDuration.setText(data.getDuration());
        String unit = FormatUtils.getFormattedString(R.string.investment_minimum_purchase, data.getUnit());
        projectUnitLabel.setText(unit);
        // For status 0 the progress text is left to the countdown timer, so it is only written
        // here for other statuses.
        if (data.getStatus() != 0) {
            projectProgress.setText("投资进度 " + data.getProcess() + "%");
        }

        // Clears any countdown icon left by a previous bind; only the status 0 branch sets it
        // again.
        projectProgress.setCompoundDrawables(null, null, null, null);
        String btnText="热售中";
        switch (data.getStatus()) {
            case 0:
                // Status 0 means the project has not started yet: the button is greyed out and a
                // countdown runs to the start time.
                btnText="即将\n开始";
                projectBuyButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.investment_btn_disable_shape));
                projectBuyButton.setTextColor(getResources().getColor(R.color.no_date_tip));
                projectIncome.setTextColor(getResources().getColor(R.color.no_date_tip));
                projectUnit.setTextColor(getResources().getColor(R.color.no_date_tip));
                projectProgress.setCompoundDrawables(getResources().getDrawable(R.drawable.btn_countdown_bg_function_disable), null, null,
                        null);
                projectProgress.layoutDrawables();
                // After a restart the static time is 0, so the stored request time is read
                // instead; if nothing is stored, now is used and the elapsed interval becomes 0.
                if(projectRequestTime==0){
                    projectRequestTime= PreferenceUtil.get("requestProjectTime", System.currentTimeMillis());
                }
                long interval=(System.currentTimeMillis()-projectRequestTime);
                // startleft is taken in seconds and reduced by the time since the reply; for
                // example, startleft 120 with 5000 ms elapsed gives 115000 ms.
                countdown=new InvestProgressTimer((data.getStartleft()*1000L-interval), projectProgress, projectBuyButton);
                countdown.start();
                break;
            case 1:
                projectBuyButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.investment_btn_shape));
                projectBuyButton.setTextColor(getResources().getColor(R.color.white));
                projectIncome.setTextColor(getResources().getColor(R.color.theme));
                projectUnit.setTextColor(getResources().getColor(R.color.theme));
                projectBuyButton.setEnabled(true);
                break;
            // Any status other than 0 or 1 is treated as sold out, with the button disabled.
            default:
                btnText="已售馨";
                projectBuyButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.investment_btn_shape));
                projectBuyButton.setTextColor(getResources().getColor(R.color.white_transparent));
                projectIncome.setTextColor(getResources().getColor(R.color.no_date_tip));
                projectUnit.setTextColor(getResources().getColor(R.color.no_date_tip));
                projectBuyButton.setEnabled(false);
                break;

        }
        projectBuyButton.setText(btnText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy; this also covers the DataItem that
        // initPage posts to this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running start countdown so that it no longer updates this fragment's views.
        if (isNotEmpty(countdown)) {
            countdown.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread, so views can be touched here
     * directly.
     */
    public void onEventMainThread(DataItem event) {
        updateLoginButton();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Category event) {
        // 重新获取首页数据
        requestHomeData();
        showLoading();
    }

    /**
     * 刷新登录按钮状态
     */
    private void updateLoginButton() {
        // The right titlebar button is the login entry, so it is hidden while the "logined"
        // preference is true.
        if (PreferenceUtil.get("logined", false)) {
            IntentUtil.hide(btnRight);
        } else {
            IntentUtil.show(btnRight);
        }
    }

    /**
     * 轮播图开始自动滚动
     */
    @Override
    public void onResume() {
        super.onResume();
        // The home data is requested again on every resume, while banners are fetched only when
        // none are held, or once per process through the static flag.
        requestHomeData();
        if(!hasItems(banners)||bannersNeedRefresh){
            bannersNeedRefresh=false;
            RequestUtil.sendGet("bannerlist", handler, 20);
        }
        // The carousel is restarted here and stopped in onPause, so it only cycles while the
        // fragment is resumed.
        indicatorLayout.startAutoCycle();

    }

    /**
     * 轮播图停止自动滚动
     */
    @Override
    public void onPause() {
        super.onPause();
        indicatorLayout.stopAutoCycle();
    }

    private void requestHomeData() {
        // The what codes given here are the cases handleMessage matches; replies may arrive in any
        // order.
        RequestUtil.sendGet("huoqidescription", handler, 27);
        RequestUtil.sendGet("commendinvestprojects", handler, projectWhat);
        RequestUtil.sendGet("specialfinancedes", handler, vipFinancesWhat);
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // The views must be looked up before anything is bound, because the bind methods write
        // straight into these fields.
        initDemandViews();
        initProjectViews();
        initVipFinances();
        indicatorLayout = (InfiniteIndicatorLayout) rootView.findViewById(R.id.main_banner);

        // A cached list, if present, becomes this fragment's working list, so later replies clear
        // and refill that same object.
        banners = (LinkedList<Banner>) App.appCache.get(bannersKey);
        if (!hasItems(banners)) {
            banners = new LinkedList<Banner>();
        }
        // Runs even when the list is empty, which just clears the sliders.
        bindBanners();

        demand= (DemandDescription) App.appCache.get(demandKey);
        if(isNotEmpty(demand)){
            bindDemand();
        }

        projects = (LinkedList<InvestmentProject>) App.appCache.get(projectsKey);
        if (!hasItems(projects)) {
            projects = new LinkedList<InvestmentProject>();
        } else {
            bindProject(projects.get(0));
        }

        // Posting DataItem makes every registered subscriber, this fragment included, refresh its
        // login button.
        EventBus.getDefault().post(new DataItem());
    }

    private void initVipFinances() {
        rvVipFinance.setGridLayout(3, 1);
        int spacing=getResources().getDimensionPixelSize(R.dimen.item_spacing);
        rvVipFinance.addItemDecoration(new SpacingItemDecoration(spacing));
        // Reuses the cached list, or a new empty one, as the adapter's backing list; handleMessage
        // later changes it in place.
        vipFinances = (LinkedList<VipFinance>) App.appCache.get(vipFinancesKey);
        if (!hasItems(vipFinances)) {
            vipFinances = new LinkedList<VipFinance>();
        }
        vipAdapter = new HomeVipAdapter(this, activity, vipFinances);
        rvVipFinance.setAdapter(vipAdapter); // init viplist

    }

    /**
     * The demand and project cards contain the same child ids, so each lookup is scoped to its own
     * container view.
     */
    private void initDemandViews() {
        demandView = rootView.findViewById(R.id.main_home_demand_layout);
        demandEmptyView = rootView.findViewById(R.id.main_demand_empty_view);
        demandImage = (ImageView) rootView.findViewById(R.id.main_product_image);
        demandIncome = (TextView) demandView.findViewById(R.id.product_income_rate);
        demandEarnRate = (TextView) demandView.findViewById(R.id.product_period);
        demandProgress = (TextView) demandView.findViewById(R.id.product_start_status);
        demandUnit = (TextView) demandView.findViewById(R.id.product_buy_num);
        demandBuyButton = (Button) demandView.findViewById(R.id.product_buy_btn);

        ImageView demandLeftImage = (ImageView) demandView.findViewById(R.id.demand_left_image);
        demandLeftImage.setImageResource(R.drawable.home_demand_img);
        ((TextView) demandView.findViewById(R.id.description)).setText("灵活存取，天天盈利");
        ((TextView) demandView.findViewById(R.id.invest_explain1)).setText("七日平均收益率");
        ((TextView) demandView.findViewById(R.id.invest_explain2)).setText("每万元收益 (元)");

        // The empty view stays visible until bindDemand shows the product image instead.
        IntentUtil.show(demandEmptyView);
    }

    private void initProjectViews() {
        projectView = rootView.findViewById(R.id.main_home_investment_project_info);
        projectIncome = (TextView) projectView.findViewById(R.id.product_income_rate);
        projectDuration = (TextView) projectView.findViewById(R.id.product_period);
        projectProgress = (CustomTextView) projectView.findViewById(R.id.product_start_status);
        projectUnit = (TextView) projectView.findViewById(R.id.product_buy_num);
        projectBuyButton = (Button) projectView.findViewById(R.id.product_buy_btn);

        // This label shows the minimum purchase text that bindProject formats from the project's
        // unit.
        projectUnitLabel = (TextView) projectView.findViewById(R.id.invest_explain2);



    }

    @Override
    public void initWidgets() {
        // This fragment is the click listener for the login button and both product cards; onClick
        // routes by view id.
        btnRight.setOnClickListener(this);
        demandView.setOnClickListener(this);
        projectView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_titlebar_btn_right:
                // 登录注册
                IntentUtil.openActivity(activity, LoginActivity.class);
                break;
            case R.id.main_home_demand_layout:
                // Opens the demand page only once a demand with an hqid has been bound, and passes
                // that hqid on.
                if (isNotEmpty(demand) && isNotEmpty(demand.getHqid())) {
                    getBundle().putString("hqid", demand.getHqid());
                    IntentUtil.openActivity(activity, DemandJoinInActivity.class,bundle);
                }
                break;
            case R.id.main_home_investment_project_info:
                // Opens the first project's details only when that project and its investid are
                // present.
                if (hasItems(projects) && isNotEmpty(projects.get(0)) && isNotEmpty(projects.get(0).getInvestid())) {
                    getBundle().putString("investid", projects.get(0).getInvestid());
                    IntentUtil.openActivity(activity, InvestmentProjectDetailActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    private void bindBanners() {
        // 清除旧的轮播图
        indicatorLayout.removeAllSliders();
        if (hasItems(banners)) {
            final int size = banners.size();
            for (int i = 0; i < size; i++) {
                ImageSliderView sliderView = new ImageSliderView(activity);
                sliderView.setImageUrl(banners.get(i).getBannerimg()).setOnSliderClickListener(this);
                // Each slider carries its own Banner, so onSliderClick can read it back without an
                // index.
                sliderView.getBundle().putSerializable("banner", banners.get(i));
                indicatorLayout.addSlider(sliderView);
            }
            indicatorLayout.setIndicatorPosition(IndicatorPosition.Right_Bottom);
            indicatorLayout.startAutoCycle();
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        Banner b = (Banner) slider.getBundle().getSerializable("banner");
        if (isNotEmpty(b) && isNotEmpty(b.getBannerurl())) {
            Bundle data = new Bundle();
            data.putString("title", b.getBannertitle());
            // The web page gets the banner URL with "?h=1" appended; for example "x" becomes
            // "x?h=1", along with the title and a titlebar flag of 1. Banners without a URL do
            // nothing when tapped.
            data.putString("url", b.getBannerurl() + "?h=1");
            data.putInt("titlebar", 1);
            IntentUtil.openActivity(activity, WebviewActivity.class, data);
        }
    }
}
