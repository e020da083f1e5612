/*
 * Signs a user in with a name and password, either typed in or delivered by an EventBus DataItem,
 * then stores the session and moves on. requestLogin posts the encrypted password and any push
 * token. handleMessage parses the reply, updates App and the saved preferences, switches push
 * registration on or off and posts a DataItem(true). It then closes the screen and calls
 * navigateAfterLogin. goToNext, read from the launch bundle, picks the screen opened afterwards,
 * with -1 meaning the default gesture-password path.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.Register;
import com.dorlavo.appleinvest.model.bean.response.UserInfo;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.bean.DataItem;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseTrackActivity {

    @InjectView(R.id.tv_register)
    TextView tvRegister;
    @InjectView(R.id.btn_login)
    Button btnLogin;
    @InjectView(R.id.tv_find_back_password)
    TextView tvFindBackPassword;
    @InjectView(R.id.et_user_name)
    FloatLabelEditText etUserName;
    @InjectView(R.id.et_password)
    FloatLabelEditText etPassword;

    /**
     * The goToNext value that is changed to -1 when a different user logs in.
     */
    private final int defaultGoToNext =1;
    /**
     * -1 when the bundle has no goToNext; each positive value maps to one destination in
     * navigateAfterLogin.
     */
    private int goToNext = -1;
    private String investId;
    private String username;
    private String password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initExtras() {
        super.initExtras();
        goToNext = bundle.getInt("goToNext",-1);
        investId = bundle.getString("investid");
    }

    public void setGoToNext(int goToNext) {
        this.goToNext = goToNext;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Prefills the last saved username; it is empty on first use.
        username = PreferenceUtil.get("username","");
        etUserName.getEditText().setText(username);
    }

    @Override
    public void initViews() {
        tvRegister.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvFindBackPassword.setOnClickListener(this);
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // The keyboard is hidden for every click, before the case is chosen.
        InputMethodUtils.hideKeyboard(v,context);
        switch (v.getId()) {
            case R.id.tv_register:
                // Opens registration for a result under request code 300.
                IntentUtil.openActivityForResult(this,RegisterActivity.class,null,300);
                break;
            case R.id.btn_login:
                username = etUserName.getString();
                password = etPassword.getString();
                // Empty fields stop with a toast before any request; the password is checked only
                // once the username is present.
                if (!ValueChecks.isNotEmpty(username)) {
                    ToastUtil.showToast("请输入用户名");
                    return;
                }
                if (!ValueChecks.isNotEmpty(password)) {
                    ToastUtil.showToast("请输入密码");
                    return;
                }
                requestLogin();
                break;
            case R.id.tv_find_back_password:
                IntentUtil.openActivity(this,FindBackPasswordActivity.class);
                break;
        }
    }

    /**
     * Handles the login response.
     *
     * @param msg msg from the request thread
     * @return always true
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Loading is hidden for every message, including what values other than 20, which are
        // otherwise ignored.
        hideLoading();
        switch (msg.what) {
            case 20:
                UserInfo userInfo = JsonResultUtils.parseData(UserInfo.class, msg);
                // An empty parse result leaves the screen open with no further action.
                if(ValueChecks.isNotEmpty(userInfo)){
                    App.userCache.clear();
                    App.setUserInfo(userInfo);
                    //if this is different user with last user,then delete old gesture password
                    if (!PreferenceUtil.get("userid", "").equals(userInfo.getUserid())) {
                        // The comparison reads the userid saved by the previous login, so it must
                        // run before userid is overwritten below.
                        PreferenceUtil.getEditor().remove("gesturePsw");
                        // For a new user with goToNext 1, the tab index is set here and goToNext
                        // becomes -1. navigateAfterLogin then takes the default branch, which
                        // checks for a gesture password.
                        if (goToNext==defaultGoToNext) {
                            App.tabIndex=2;
                            setGoToNext(-1);
                        }
                    }
                    // Push is enabled only when pushstatus is exactly 1.
                    boolean pushable = false;
                    if (ValueChecks.isNotEmpty(Integer.valueOf(userInfo.getPushstatus()))
                            && userInfo.getPushstatus() == 1)
                        pushable = true;
                    //save shared preference
                    PreferenceUtil.put("username", username);
                    PreferenceUtil.put("pushable", pushable);
                    PreferenceUtil.put("logined", true);
                    PreferenceUtil.put("userid", userInfo.getUserid());
                    PreferenceUtil.commit();
                    //register xg push
                    if (pushable) {
                        XGPushManager.registerPush(App.getAppContext());
                    } else {
                        XGPushManager.unregisterPush(App.getAppContext());
                    }
                    //send eventbus
                    EventBus.getDefault().post(new DataItem(true));
                    // isAuth is true only when both isauth and istradepasswdset are 1; otherwise
                    // it is reset to false.
                    if(userInfo.getIsauth()==1&&userInfo.getIstradepasswdset()==1){
                        PreferenceUtil.put("isAuth",true);
                    }else
                        PreferenceUtil.put("isAuth",false);

                    // finish is called before navigation, so the login screen is not left beneath
                    // the screen opened next.
                    finish();
                    navigateAfterLogin();
                }
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Case -1 opens MainActivity only if a gesture password is saved and MainActivity is not
     * already on the stack; otherwise it opens the gesture-password setup screen. Case 1 only sets
     * App.tabIndex to 2, and case 7 needs a non-empty investId. Values not listed open nothing.
     */
    private void navigateAfterLogin() {
        switch (goToNext) {
            case -1:
                if (ValueChecks.isNotEmpty(PreferenceUtil.get("gesturePsw",
                        ""))) {
                    if (!ActivityStack.getInstance().contains(MainActivity.class))
                        IntentUtil.openActivity(context,MainActivity.class);
                } else {
                    IntentUtil.openActivity(context,GesturePasswordAddActivity.class);
                }
                break;
            case 1:
                App.tabIndex=2;
                break;
            case 2:
                IntentUtil.openActivity(context,AccountSecurityActivity.class);
                break;
            case 3:
                AppTools.goToRecharge(context);
                break;
            case 4:
                IntentUtil.openActivity(context, SettingActivity.class);
                break;
            case 5:
                IntentUtil.openActivity(context,
                        App.getUserInfo().getIsvip() == 1 ? MyVIPActivity.class
                                : VIPServiceActivity.class);
                break;
            case 6:
                IntentUtil.openActivity(context,MessageCenterActivity.class);
                break;
            case 7:
                if (ValueChecks.isNotEmpty(investId)) {
                    getBundle().putString("investid",investId);
                    IntentUtil.openActivity(context,AdvisoryListActivity.class,bundle);
                }
                break;
            case 8:
                IntentUtil.openActivity(context,FeedbackActivity.class);
                break;
            case 9:
                IntentUtil.openActivity(context,MyRecommendActivity.class);
                break;
        }
    }

    private void requestLogin() {
        Register register = new Register();
        register.setUsername(username);
        // Only the encrypted password is sent. The push token is added only when XGPushConfig
        // returns a non-empty one.
        register.setPasswd(EncryptUtil.encrypt(password));
        if (ValueChecks.isNotEmpty(XGPushConfig.getToken(App
                .getAppContext()))) {
            register.setPushtoken(XGPushConfig.getToken(App.getAppContext()));
        }
        RequestUtil.sendPost("login", register, handler,
                20);
        showLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so the bus stops delivering
        // events to this activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A DataItem carrying both a name and a value fills the form and logs in at once with goToNext
     * -1. An item missing either is otherwise ignored, though it still overwrites the username and
     * password fields.
     */
    public void onEventMainThread(DataItem item) {
        username = item.getName();
        password= item.getValue();
        if(ValueChecks.isNotEmpty(username)&&ValueChecks.isNotEmpty(password)){
            etUserName.getEditText().setText(username);
            etPassword.getEditText().setText(password);
            setGoToNext(-1);
            requestLogin();
        }
    }
}
