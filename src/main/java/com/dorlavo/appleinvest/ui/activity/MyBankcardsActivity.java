/*
 * Shows the user's bank cards in a pull-to-refresh list. The list is first filled from
 * App.appCache, then reloaded by a bindingbankcard request sent with what code 20, which
 * handleMessage parses as the card list. Tapping a card either returns it to the caller, when the
 * screen was opened with fromWithDraw, or opens an options dialog whose buttons lead to editing or
 * to a delete confirmation. The footer and the empty view's button open the add screen after a
 * login check. Request code 300 returning RESULT_OK and a successful delete (what 24) both put the
 * list back into refreshing. initPage must run before initViews, because initViews uses the list,
 * footer and empty views that initPage creates.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.BankcardDelRequest;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.Bankcard;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.BottomSheetDialog;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

/**
 * <pre>
 * project name: appleinvest
 * 描述: 我的银行卡
 * </pre>
 */
public class MyBankcardsActivity extends BaseTrackActivity implements OnItemClickListener {

    @InjectView(R.id.ptrListView)
    PullToRefreshListView ptrListView;
    LinkedList<Bankcard> bankcards = new LinkedList<>();
    LinkedList<Bankcard> newBankcards = new LinkedList<>();
    Button firstButton;
    Button secondButton;
    Button thirdButton;

    boolean noMoreData;

    BankcardDelRequest bankcardDelRequest;
    private ListView listView;
    private BaseHolderAdapter<Bankcard> adapter;
    private View emptyView;
    private View footerView;
    private BottomSheetDialog optionsDialog;
    private Bankcard selectedBankcard; // 选中的银行卡
    private boolean fromWithdraw; // 是否从提现页面过来
    /**
     * Key under which the last non-empty card list is kept in App.appCache, where later openings
     * of this screen read it.
     */
    private final String cacheKey = "mybankcards_list";

    @Override
    public void initExtras() {
        super.initExtras();
        // Read once at start; when true, onItemClick hands the tapped card back instead of
        // offering edit and delete.
        fromWithdraw = bundle.getBoolean("fromWithDraw");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mybankcards;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Cards cached from an earlier load are shown at once, before any fresh reply arrives.
        if (ValueChecks.isNotEmpty(App.appCache.get(cacheKey))) {
            bankcards.addAll((LinkedList) App.appCache.get(cacheKey));
        }

        listView = ptrListView.getRefreshableView();

        emptyView = getLayoutInflater().inflate(R.layout.empty_view_bankcard, null);
        footerView = getLayoutInflater().inflate(R.layout.footer_view_bankcards, null);

        // The footer is added before setAdapter, which older Android versions require for footer
        // views.
        listView.addFooterView(footerView);
        ptrListView.setEmptyView(emptyView);

        adapter = new BankcardAdapter(this, context, bankcards, R.layout.item_bankcards);
        listView.setAdapter(adapter);
        ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // Opens in the refreshing state; handleMessage ends it with onRefreshComplete for what 20,
        // 201, 202 and 911.
        ptrListView.setRefreshing(true);
    }

    @Override
    public void initViews() {
        listView.setOnItemClickListener(this);
        footerView.setOnClickListener(this);
        emptyView.findViewById(R.id.btnBib).setOnClickListener(this);
        ptrListView.setOnLastItemVisibleListener(new BankcardPullListener(this));
        ptrListView.setOnRefreshListener(new BankcardRefreshListener(this));
    }

    @Override
    public void onClick(View view) {
        // The add-card button is looked up again on every click and compared by identity. Any
        // other view is treated as a button of the options dialog, and that dialog is dismissed
        // first.
        if (view == footerView || view == emptyView.findViewById(R.id.btnBib)) {
            if (AppTools.checkLogin(context, getString(R.string.prompt_bind_bankcard))) {
                // 300 is the request code that onActivityResult checks before reloading after a
                // card was added or edited.
                IntentUtil.openActivityForResult(this, BankCardAddOrEditActivity.class, null, 300);
            }
        } else {
            dismissOptionsDialog();
            switch (view.getId()) {
                case R.id.b_action:
                    getBundle().putBoolean("isEdit", true);
                    // selectedBankcard is set by onItemClick before the options dialog can be
                    // shown, so it holds the card the dialog was opened for.
                    bundle.putString("bankrecordid", selectedBankcard.getBankrecordid());
                    IntentUtil.openActivityForResult(this, BankCardAddOrEditActivity.class, bundle, 300);
                    break;
                case R.id.b_action2:
                    // Deletion only starts from this confirmation dialog, whose listener is handed
                    // this activity.
                    CustomDialog.show(context, getString(R.string.prompt_delete_bankcard), new BankcardDeleteDialogListener(this));
                    break;
            }
        }
    }

    /**
     * Sends a delbankcard request for selectedBankcard with the user's base fields filled in,
     * using what code 24. handleMessage answers that code with a toast and a reload.
     */
    final void deleteBankcard() {
        // 发送请求删除
        showLoading();

        bankcardDelRequest = AppTools.fillUserBase(new BankcardDelRequest());
        bankcardDelRequest.setBankrecordid(selectedBankcard.getBankrecordid());
        RequestUtil.sendPost("delbankcard", bankcardDelRequest, handler, 24);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 300 && resultCode == RESULT_OK) {
            // Only a successful return from the add or edit screen reloads; a cancelled one leaves
            // the list as it is.
            ptrListView.setRefreshing();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // getItem goes through the list's own adapter, which ListView wraps once a footer is
        // added, rather than indexing bankcards by position.
        selectedBankcard = (Bankcard) adapterView.getAdapter().getItem(i);
        if (fromWithdraw) {
            Intent data = new Intent();
            // The card travels back with RESULT_OK as a Serializable extra named selectedBankcard,
            // and the screen closes.
            getBundle().putSerializable("selectedBankcard", selectedBankcard);
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
            finish();
        } else {
            showOptionsDialog();
        }
    }

    public void showOptionsDialog() {
        // The dialog is created on first use and reused after that.
        if (optionsDialog == null) {
            optionsDialog = new BankcardActionDialog(this, context, R.layout.dialog_bank_action);
        }
        optionsDialog.showBottom();
    }

    private void dismissOptionsDialog() {
        if (optionsDialog != null && optionsDialog.isShowing()) {
            optionsDialog.dismiss();
        }
    }

    /**
     * Every reply hides the loading indicator shown by deleteBankcard, whatever its code.
     */
    @Override
    public boolean handleMessage(Message msg) {
        /** 主线程，UI */
        hideLoading();
        switch (msg.what) {
            case 20:
                ptrListView.onRefreshComplete();
                // The list is cleared before parsing, so a reply without items leaves no cards
                // shown. The cache is replaced only when the reply has items, so it keeps the last
                // non-empty list.
                bankcards.clear();
                newBankcards = JsonResultUtils.parseData(new BankcardListType(this), msg);
                if (ValueChecks.hasItems(newBankcards)) {
                    App.appCache.put(cacheKey, newBankcards);
                    bankcards.addAll(newBankcards);
                }
                adapter.notifyDataSetChanged();
                break;
            /** 请求出错 */
            case 201:
            case 202:
                ptrListView.onRefreshComplete();
                AppTools.showErrorDialog(context, msg.what);
                break;
            case 911:
                ptrListView.onRefreshComplete();
                break;
            case 24:
                ToastUtil.showToastShort("删除成功");
                // 刷新页面
                ptrListView.setRefreshing();
                break;
        }
        return true;
    }

    @Override
    public void initData() {
        RequestUtil.sendPost("bindingbankcard", AppTools.fillUserBase(new UserBase()), handler, 20);
    }

}
