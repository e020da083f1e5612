/*
 * Shows a paged, pull-to-refresh list of advisory entries for one invest id and lets the user post
 * a new entry. The id from the launch bundle goes into both the page request and the publish
 * request. initData posts the page request, and handleMessage receives the reply on code 20 and
 * merges it into the advisories list that the adapter displays. Posting goes through a
 * bottom-sheet dialog whose publish button calls sendAdvisory; a success reply on code 1 clears
 * the input and puts the list back into its refreshing state. An emoji popup shows a grid of face
 * drawables that initFaceGrid collects by reflection.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.AdvisoryPage;
import com.dorlavo.appleinvest.model.bean.request.PublishAdvisory;
import com.dorlavo.appleinvest.model.bean.response.Advisory;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.BottomSheetDialog;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AdvisoryListActivity extends BaseTrackActivity {

    @InjectView(R.id.ptr_listview)
    PullToRefreshListView ptrListView;
    @InjectView(R.id.ll_advisory)
    LinearLayout llAdvisory;

    private ListView listView;
    private BaseHolderAdapter<Advisory> adapter;

    private String investId;
    /**
     * Backing list handed to the adapter; handleMessage clears and refills this same object rather
     * than replacing it.
     */
    LinkedList<Advisory> advisories = new LinkedList<Advisory>();
    /**
     * Reassigned on each parsed reply, so it holds only the latest page.
     */
    LinkedList<Advisory> newAdvisories = new LinkedList<Advisory>();
    /**
     * Set once a page returns fewer than 10 items; nothing in this class sets it back to false.
     */
    boolean reachedEnd;
    AdvisoryPage advisoryPage;
    /**
     * Page number that marks a fresh load: a reply for this page replaces the list instead of
     * appending to it.
     */
    private final int defaultPage = 1;
    private BottomSheetDialog dialog;
    /**
     * Package-private, so classes in this package that are handed this activity can reach these
     * fields; this class reads etContent but does not assign it.
     */
    EditText etContent;
    Button btnPublish;
    ImageButton btnEmoji;
    private GridView faceGrid;
    PopupWindow popupWindow;
    private PublishAdvisory publishAdvisory;
    /**
     * Drawable ids of face1 to face40, stored at index face number minus one by initFaceGrid.
     */
    int[] faceIds = new int[40];

    @Override
    public void initExtras() {
        super.initExtras();
        investId = bundle.getString("investid");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advisory;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        initFaceGrid();

        listView = ptrListView.getRefreshableView();
        // Given the advisories list, which handleMessage edits before calling
        // notifyDataSetChanged.
        adapter = new AdvisoryListAdapter(this, context, advisories, R.layout.item_list_advisory);
        listView.setAdapter(adapter);

        // 设置空View
        ptrListView.setEmptyView(getLayoutInflater().inflate(R.layout.view_no_order_list, null));
        // 设置下拉刷新
        ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Puts the list into its refreshing state as soon as the page opens.
        ptrListView.setRefreshing(true);
    }

    @Override
    public void initViews() {
        llAdvisory.setOnClickListener(this);

        // Both listeners are given this activity; advisoryPage and reachedEnd are package-private
        // so they can reach the paging state.
        ptrListView.setOnLastItemVisibleListener(new AdvisoryListPullListener(this));
        ptrListView.setOnRefreshListener(new AdvisoryListRefreshListener(this));
    }

    @Override
    public void initEvents() {
        // Must exist before initData runs, because initData posts this object.
        advisoryPage = new AdvisoryPage();
        advisoryPage.setInvestid(investId);

        // Filled by AppTools.fillUserBase once; sendAdvisory sets the id and content on this same
        // object for every post.
        publishAdvisory = AppTools.fillUserBase(new PublishAdvisory());
    }

    @Override
    public void initData() {
        // The 20 is the code handleMessage matches for this list reply.
        RequestUtil.sendPost("getconsultlist", advisoryPage, handler, 20);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs for every message, so the loading indicator shown by sendAdvisory is hidden
        // whatever the outcome.
        hideLoading();
        switch (msg.what) {
            case 20:
                ptrListView.onRefreshComplete();

                newAdvisories = JsonResultUtils.parseData(new AdvisoryListTypeToken(this), msg);

                // A reply for page 1 replaces the list and enables pulling up for more. For
                // example, a first page of 10 items leaves Mode.BOTH, while a page of 7 items
                // reaches the check below, which switches back to PULL_FROM_START and sets
                // reachedEnd.
                if (advisoryPage.getPage() == defaultPage) {
                    advisories.clear();
                    ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
                }

                if (ValueChecks.isNotEmpty(newAdvisories)) {
                    advisories.addAll(newAdvisories);
                }

                adapter.notifyDataSetChanged();

                // A page with fewer than 10 items, or none, is treated as the last one, so pull-up
                // loading is turned off.
                if (!ValueChecks.isNotEmpty(newAdvisories) || newAdvisories.size() < 10) {
                    ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    reachedEnd = true;
                }
                break;
            case 201:
            case 202:
                ptrListView.onRefreshComplete();
                AppTools.showErrorDialog(context, msg.what);
                break;
            case 911:
                ptrListView.onRefreshComplete();
                // Rolls the page number back by one when it is above 1; for example, page 3
                // becomes 2, and page 1 stays as it is.
                if (advisoryPage.getPage() > 1) {
                    advisoryPage.setPage(advisoryPage.getPage() - 1);
                }
                break;
            case 1:
                etContent.setText("");
                ToastUtil.showToast("发布成功，客服会及时回复您哦");
                // Puts the list back into its refreshing state after a successful post.
                ptrListView.setRefreshing(true);
                break;
        }
        return true;
    }

    private void sendAdvisory() {
        // The id is set again on each send, and trim strips surrounding whitespace from the
        // content.
        publishAdvisory.setInvestid(investId);
        publishAdvisory.setContent(etContent.getText().toString().trim());
        // The reply arrives in handleMessage as code 1.
        RequestUtil.sendPost("publishconsult", publishAdvisory, handler, 1);
        showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_advisory:
                // The dialog is built on the first tap and the same instance is reused afterwards.
                if (dialog == null) {
                    dialog = new AdvisoryInputDialog(this, context, R.layout.dialog_input_advisory);
                }
                dialog.showBottom();
                break;
            case R.id.btnEmoji:
                // Created once, with a fixed size of 600 by 400 pixels, holding faceGrid.
                if (popupWindow == null) {
                    popupWindow = new PopupWindow(this);
                    popupWindow.setWidth(600);
                    popupWindow.setHeight(400);
                    popupWindow.setContentView(faceGrid);
                    popupWindow.setFocusable(true);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(true);
                }
                // Skips showAtLocation while the popup is already up, so repeated taps do not show
                // it twice.
                if (!popupWindow.isShowing()) {
                    popupWindow.showAtLocation(etContent, Gravity.RIGHT, 0, 0);
                }
                break;
            case R.id.btnPublish:
                // Both the raw text and its trimmed form must be non-empty, so input made only of
                // spaces gets the toast instead of a post.
                if (ValueChecks.isNotEmpty(etContent.getText()) && ValueChecks.isNotEmpty(etContent.getText().toString().trim())) {
                    // The dialog is closed before the request goes out.
                    dialog.dismissIfShowing();
                    sendAdvisory();
                } else {
                    ToastUtil.showToast("请输入内容后再提交");
                }
                break;
        }
    }

    private void initFaceGrid() {
        faceGrid = (GridView) getLayoutInflater().inflate(R.layout.dialog_face_panel, null);
        List<Map<String, Integer>> list = new ArrayList<Map<String, Integer>>();
        // Loops i from 1 to 40 and looks up R.drawable.face<i> by reflection; get(null) reads the
        // static field, and parseInt turns its boxed value back into an int.
        for (int i = 1; i < 41; i++) {
            Map<String, Integer> map;
            map = new HashMap<String, Integer>();
            try {
                // face1..face40 drawable ids are looked up by field name
                int id = Integer.parseInt(R.drawable.class.getDeclaredField("face" + i).get(null).toString());
                // For example, face1 goes to faceIds[0] and face40 goes to faceIds[39].
                faceIds[i - 1] = id;
                map.put("image", id);
                list.add(map);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Each map's image id fills R.id.iv_face in a face_item cell; the item click listener is
        // given this activity.
        SimpleAdapter faceAdapter = new SimpleAdapter(this, list, R.layout.face_item, new String[]{"image"}, new int[]{R.id.iv_face});
        faceGrid.setAdapter(faceAdapter);
        faceGrid.setOnItemClickListener(new AdvisoryFacePickerItemClickListener(this));
    }
}
