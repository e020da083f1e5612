/*
 * Shows the signed-in user's profile and lets them replace their avatar. Profile fields are read
 * from App.getUserInfo() when the page is built. Tapping the info row opens a bottom sheet, and
 * onClick also handles the bt_first, bt_second and bt_third ids, which open the camera, open the
 * gallery, or only close the sheet. Picked images are cropped to a square and uploaded under
 * message 29. The returned path is then sent in a changeusericon request under message 20, whose
 * reply redisplays the avatar and posts a UserInfoRefreshEvent.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.FileUpload;
import com.dorlavo.appleinvest.model.bean.request.UserIcon;
import com.dorlavo.appleinvest.model.bean.response.FilePath;
import com.dorlavo.appleinvest.model.event.UserInfoRefreshEvent;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.BottomSheetDialog;
import com.talraro.library.customview.CircleImageView;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ImagePicker;
import com.talraro.library.tools.StorageUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;
import com.talraro.library.tools.crop.ImageCrop;

import de.greenrobot.event.EventBus;

public class UserInfoActivity extends BaseTrackActivity
{
    @InjectView(R.id.tv_user_name_up)
    TextView tvUserNameUp;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @InjectView(R.id.iv_item_icon)
    CircleImageView ivItemIcon;
    @InjectView(R.id.tv_vip)
    TextView tvVip;
    @InjectView(R.id.tv_user_sex)
    TextView tvUserSex;
    @InjectView(R.id.tv_user_birthday)
    TextView tvUserBirthday;

    Button btnFirst;
    Button btnSecond;
    Button btnThird;

    /**
     * Placeholder shown when no birth date is stored; it is replaced by the stored value, which is
     * reformatted when it has eight characters.
     */
    String birthday = "未填写";

    /**
     * Static, so every reference sees the latest instance built by initUploadDialog; handleMessage
     * checks it for null and isShowing before dismissing.
     */
    public static ProgressDialog uploadDialog;
    /**
     * Built in initEvents with the user's base fields; message 29 fills in the uploaded icon URL
     * and reuses this object for the changeusericon request.
     */
    private UserIcon iconRequest;

    /**
     * Content URI of the image last sent for upload; message 29 deletes it through the content
     * resolver when the upload reply arrives.
     */
    private Uri imageUri;

    /**
     * Path from the upload reply, kept so message 20 can show it after the second request returns.
     */
    private String iconPath;

    /**
     * Created on the first tap of the info row and reused for later taps.
     */
    private BottomSheetDialog dialog;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_user_info;
    }

    @Override
    public void initPage(Bundle savedInstanceState)
    {
        // When no user info is cached, every profile view keeps what the layout gives it.
        if (ValueChecks.isNotEmpty(App.getUserInfo())) {
            if (ValueChecks.isNotEmpty(App.getUserInfo().getIconurl())) {
                IntentUtil.displayImage(App.getUserInfo().getIconurl(), ivItemIcon);
            }

            tvUserNameUp.setText(App.getUserInfo().getUsername());

            String realname = App.getUserInfo().getRealname();
            // An empty real name falls back to the same placeholder that the birthday uses.
            tvUserName.setText(ValueChecks.isNotEmpty(realname) ? realname : "未填写");

            // The VIP badge is only made visible when isvip equals 1; other values leave it as the
            // layout sets it.
            if (App.getUserInfo().getIsvip() == 1) {
                IntentUtil.show(tvVip);
            }

            AppTools.setLevelBadge(App.getUserInfo().getLevel(), tvUserNameUp);
            int sex = App.getUserInfo().getSex();
            // Sex code 0 and code 1 each select their own label; any other code shows the
            // placeholder.
            tvUserSex.setText(sex == 0 ? "女" : (sex == 1 ? "男" : "未填写"));
            if (ValueChecks.isNotEmpty(App.getUserInfo().getBirth())) {
                birthday = App.getUserInfo().getBirth();
                // An eight-character date such as 19900115 is cut into 1990, 01 and 15, then
                // joined with dashes as 1990-01-15; a date of any other length is shown unchanged.
                if (birthday.length() == 8) {
                    StringBuffer buffer = new StringBuffer(birthday.substring(0, 4));
                    buffer.append("-").append(birthday.substring(4, 6));
                    buffer.append("-").append(birthday.substring(6, 8));
                    birthday = buffer.toString();
                }
            }
            tvUserBirthday.setText(birthday);
        }

        IntentUtil.setDrawableSizeRes(tvUserNameUp, R.dimen.sort_icon_size, R.dimen.user_name_text_size);
        // Runs on every initPage and replaces the static dialog with one bound to this activity.
        initUploadDialog();
    }

    @Override
    public void initEvents()
    {
        // Must run before an upload reply reaches handleMessage, because message 29 calls
        // setIconurl on this object.
        iconRequest = AppTools.fillUserBase(new UserIcon());
    }

    @Override
    public void initViews()
    {
        rlUserInfo.setOnClickListener(this);
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        // The loading indicator is hidden for every reply, including codes that no case handles.
        hideLoading();
        switch (msg.what) {
            // Error replies close any open upload progress dialog and show the shared error dialog
            // for the code.
            case 201:
            case 202:
                if (null != uploadDialog && uploadDialog.isShowing()) {
                    uploadDialog.dismiss();
                }
                AppTools.showErrorDialog(context, msg.what);
                break;
            case 29:
                // The uploaded image's content entry is deleted before the reply is parsed, so it
                // goes whether or not the reply carries a path.
                getContentResolver().delete(imageUri, null, null);
                if (null != uploadDialog && uploadDialog.isShowing()) {
                    uploadDialog.dismiss();
                }
                FilePath response = JsonResultUtils.parseData(FilePath.class, msg);
                // Only a reply with a non-empty path starts the second request. showLoading keeps
                // the indicator up until that request's reply arrives as message 20. Otherwise the
                // avatar stays as it was and a failure toast is shown.
                if (ValueChecks.isNotEmpty(response) && ValueChecks.isNotEmpty(response.getPath())) {
                    iconPath = response.getPath();
                    iconRequest.setIconurl(iconPath);
                    RequestUtil.sendPost("changeusericon", iconRequest, handler, 20);
                    showLoading();
                } else {
                    ToastUtil.showToast("头像更换失败");
                }
                break;
            case 20:
                ToastUtil.showToast("头像更换成功");
                // iconPath stays set from the upload result, which is why it can be used here
                // after the second request returns.
                // System property "appleinvest.image.base" points the image host elsewhere (as RequestUtil's
                // "appleinvest.api.base" does the API's); without it the app's own host is used.
                IntentUtil.displayImage(System.getProperty("appleinvest.image.base", "http://images.example/") + iconPath, ivItemIcon);
                // Posted on the default EventBus so that subscribers can reload the user info.
                EventBus.getDefault().post(new UserInfoRefreshEvent());
                break;
            // 911 only closes the upload progress dialog; no toast or retry follows.
            case 911:
                if (null != uploadDialog && uploadDialog.isShowing()) {
                    uploadDialog.dismiss();
                }
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.rl_user_info:
                if (null == dialog) {
                    dialog = new UserInfoDialogView(this, context, R.layout.dialog_photo_choose);
                }
                dialog.showBottom();
                break;
            // bt_third only closes the sheet; bt_first and bt_second also start the camera or the
            // gallery picker, whose results come back through onActivityResult.
            case R.id.bt_third:
                dialog.dismissIfShowing();
                break;
            case R.id.bt_first:
                dialog.dismissIfShowing();
                ImagePicker.openCamera((Activity) context);
                break;
            case R.id.bt_second:
                dialog.dismissIfShowing();
                ImagePicker.openGallery((Activity) context);
                break;
        }
    }

    /**
     * 初始化上传头像对话框
     */
    public void initUploadDialog()
    {
        // Determinate horizontal bar with a maximum of 100; handleCropResult resets it to 0 before
        // each upload.
        uploadDialog = new ProgressDialog(this);
        uploadDialog.setMessage("正在上传中...");
        uploadDialog.setTitle("上传中");
        uploadDialog.setIcon(R.mipmap.ic_launcher);
        uploadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        uploadDialog.setMax(100);
        uploadDialog.setIndeterminate(false);
        uploadDialog.setCancelable(true);
        // Cancelling the progress dialog is handed to UserInfoCancelListener.
        uploadDialog.setOnCancelListener(new UserInfoCancelListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is Activity.RESULT_CANCELED; any file still held in ImagePicker.pickedUri
        // is deleted.
        if (resultCode == 0) {
            if (ValueChecks.isNotEmpty(ImagePicker.pickedUri)) {
                getContentResolver().delete(ImagePicker.pickedUri, null, null);
            }
        } else {
            // 5001 crops the image at ImagePicker.tempUri, 5002 crops the URI returned in the
            // intent data, 5003 uploads ImagePicker.pickedUri without cropping, and 6709 goes to
            // handleCropResult.
            switch (requestCode) {
                case 5001:
                    if (ImagePicker.tempUri != null) {
                        cropImage(ImagePicker.tempUri);
                    }
                    break;
                case 5002:
                    if (data != null && data.getData() != null) {
                        cropImage(data.getData());
                    }
                    break;
                case 5003:
                    if (ImagePicker.pickedUri != null) {
                        imageUri = ImagePicker.pickedUri;
                        RequestUtil.upload(StorageUtils.getFileFromUri(this, imageUri),
                                AppTools.fillUserBase(new FileUpload()), uploadDialog, handler, 29);
                    }
                    break;
                case 6709:
                    handleCropResult(resultCode, data);
                    break;
            }
        }
    }

    private void cropImage(Uri source)
    {
        // The crop is written to a fresh temp URI from ImagePicker and held to a square, so the
        // avatar has equal sides.
        ImageCrop.of(source, ImagePicker.newTempUri()).asSquare().start(this);
    }

    private void handleCropResult(int resultCode, Intent data)
    {
        // On success the cropped output becomes imageUri, the URI that message 29 later deletes.
        // The file is uploaded with the progress dialog shown from 0.
        if (resultCode == RESULT_OK) {
            imageUri = ImageCrop.getOutput(data);
            uploadDialog.show();
            uploadDialog.setProgress(0);
            RequestUtil.upload(StorageUtils.getFileFromUri(this, imageUri), AppTools.fillUserBase(new FileUpload()),
                    uploadDialog, handler, 29);
        } else if (resultCode == 404) {
            Toast.makeText(this, ImageCrop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
