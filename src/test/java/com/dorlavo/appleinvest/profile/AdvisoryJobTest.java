/*
 * Robolectric tests for a project's advisory list, the screen of questions and answers that is
 * opened from the project detail screen. projectDetail() goes from the home tab to a loaded detail
 * screen, and both tests press its advisory button from there. When logged in, the list opens at
 * once; when logged out, it opens only after a login. The helpers read a row's question as spanned
 * text, so the tests can check both its words and the number of emoticon images in it.
 */
package com.dorlavo.appleinvest.profile;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.AdvisoryListActivity;
import com.dorlavo.appleinvest.ui.activity.InvestmentProjectDetailActivity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static com.dorlavo.appleinvest.profile.ProfileSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Advisory - the questions and answers of a project; ask one with emoticons. */
@RunWith(RobolectricTestRunner.class)
public class AdvisoryJobTest extends JobTestSupport {
    @Before
    public void setUp() throws Exception {
        // The static App.tabIndex is set to 0 before MainActivity is launched, so the home
        // fragment that projectDetail() looks up is the one in use.
        App.tabIndex = 0;
    }

    /** The first recommended project of the home tab, opened and loaded. */
    static InvestmentProjectDetailActivity projectDetail() throws Exception {
        // Launches the main screen and waits until the recommended project's status text is no
        // longer empty, whatever its value. After the click it waits until the total no longer
        // reads "0.00", which these tests treat as not yet loaded.
        MainActivity main = launch(MainActivity.class);
        final View project = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home_title))
                .getView().findViewById(R.id.main_home_investment_project_info);
        waitFor("home project", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(project.findViewById(R.id.product_start_status)).length() > 0;
            }
        });
        click(project);
        final InvestmentProjectDetailActivity detail = waitForStart(InvestmentProjectDetailActivity.class);
        waitFor("project detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(detail.findViewById(R.id.tv_total_money)).equals("0.00");
            }
        });
        return detail;
    }

    /**
     * Returns the raw CharSequence, not a String, so the ImageSpans stay in place for faces();
     * callers use toString() for the words.
     */
    static CharSequence consult(PullToRefreshListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvConsult)).getText();
    }

    /**
     * Counts the ImageSpans over the whole text; the cast expects the TextView to hold Spanned
     * text, which it does once emoticon tokens have been turned into images.
     */
    static int faces(CharSequence text) {
        return ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length;
    }

    @Test
    public void askWithAnEmoticon() throws Exception {
        // Logging in first means the advisory button opens the list directly; the other test
        // covers the logged-out path.
        login();
        click(projectDetail().findViewById(R.id.btn_advisory));
        AdvisoryListActivity advisory = waitForStart(AdvisoryListActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) advisory.findViewById(R.id.ptr_listview);
        // Rows are counted from 1 here, as row() takes them. The first seeded question has no
        // reply, so its reply area is GONE; the second holds one emoticon image and a reply.
        waitForRows(list, 2);
        assertEquals("可以提前赎回吗", consult(list, 1).toString());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.layoutReply).getVisibility());
        assertEquals(1, faces(consult(list, 2)));
        assertEquals("到期后一个工作日内回款。", text(row(list, 2).findViewById(R.id.tvReply)));

        click(advisory.findViewById(R.id.ll_advisory));
        // The advisory button opens a dialog, and the root view of its publish button gives the
        // sheet with the text field and the emoticon button.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.btnPublish).getRootView();
        // Three spaces count as no content, so publishing is refused with the prompt to enter
        // something.
        type(sheet.findViewById(R.id.etContent), "   ");
        click(sheet.findViewById(R.id.btnPublish));
        assertEquals("请输入内容后再提交", lastToast());

        type(sheet.findViewById(R.id.etContent), "收益怎么算");
        ((EditText) sheet.findViewById(R.id.etContent)).setSelection(5);
        click(sheet.findViewById(R.id.btnEmoji));
        // The emoticon button shows a popup window whose content is a GridView; clicking position
        // 2 inserts the third face, the token [/face3].
        GridView faceGrid = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        faceGrid.performItemClick(null, 2, 2);
        assertEquals("收益怎么算[/face3]", text(sheet.findViewById(R.id.etContent)));
        // After publishing, the new question appears as the top row and the list grows from 2 to 3
        // rows. Its token is drawn as one image, and the row shows the logged-in user's name.
        click(sheet.findViewById(R.id.btnPublish));
        waitForToast("发布成功，客服会及时回复您哦");
        waitForRows(list, 3);
        assertEquals("收益怎么算[/face3]", consult(list, 1).toString());
        assertEquals(1, faces(consult(list, 1)));
        assertEquals("demo", text(row(list, 1).findViewById(R.id.tvUsername)));
    }

    @Test
    public void askingLoggedOutGoesThroughLogin() throws Exception {
        // Without login() the advisory button leads to LoginActivity. After the demo credentials
        // are entered, the advisory list opens on its own with the two seeded rows.
        click(projectDetail().findViewById(R.id.btn_advisory));
        LoginActivity login = waitForStart(LoginActivity.class);
        type(login.findViewById(R.id.et_user_name), DEMO_PHONE);
        type(login.findViewById(R.id.et_password), DEMO_PASSWORD);
        click(login.findViewById(R.id.btn_login));
        AdvisoryListActivity advisory = waitForStart(AdvisoryListActivity.class);
        waitForRows((PullToRefreshListView) advisory.findViewById(R.id.ptr_listview), 2);
    }
}
