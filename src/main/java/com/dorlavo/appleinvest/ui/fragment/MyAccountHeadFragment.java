/*
 * Shows the account header with balance, user name and avatar, and lets a logged-in user replace
 * the avatar. Tapping the avatar opens a bottom sheet whose buttons start ImagePicker.
 * onActivityResult crops the chosen image square and passes the crop to handleCropResult, which
 * uploads it while progressDialog is shown. handleMessage then chains the steps: upload reply 29
 * sends changeusericon with the returned path, and reply 20 shows the new thumbnail and posts a
 * Status event. Temporary image files are deleted along the way.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.FileUpload;
import com.dorlavo.appleinvest.model.bean.request.UserIcon;
import com.dorlavo.appleinvest.model.bean.response.FilePath;
import com.dorlavo.appleinvest.model.cache.Status;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.activity.FundsManagementActivity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.talraro.library.base.BaseFragment;
import com.talraro.library.customview.AutoScaleTextView;
import com.talraro.library.customview.BottomSheetDialog;
import com.talraro.library.customview.CircleImageView;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.ImagePicker;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.StorageUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.TraceLog;
import com.talraro.library.tools.ValueChecks;
import com.talraro.library.tools.crop.ImageCrop;
import com.talraro.library.tools.crop.UriUtils;

import de.greenrobot.event.EventBus;

import java.io.File;

public class MyAccountHeadFragment extends BaseFragment {

	/** 头像弹出提示框 */
	private BottomSheetDialog avatarPopup;
	Button btnCamera,btnGallery,btnCancel;
	private Uri imageUri;
	/**
	 * Set by handleCropResult and deleted when reply 29 arrives.
	 */
	private File uploadFile;
	/**
	 * Kept from reply 29 until reply 20, which builds the thumbnail address from it.
	 */
	private String avatarUrl;
	/**
	 * Owned by this instance; initPage creates it with a dialog tied to the current activity.
	 */
	private ProgressDialog progressDialog;
	private double amount;
	private String url;
	private String title;

	@InjectView(R.id.tv_user_name) TextView tvUserName;// 用户名
	@InjectView(R.id.tv_vip) TextView tvVip;// VIP等级
	
	@InjectView(R.id.tv_total_money) AutoScaleTextView tvTotalMoney;// 总金额
	@InjectView(R.id.tv_money_title) TextView tvMoneyTitle; //金额标题
	@InjectView(R.id.iv_user_logo) CircleImageView ivUserLogo; // 用户头像
	// 创建带金额和头像地址的实例
	public static  MyAccountHeadFragment newInstance(double amount, String url) {
		// No title is stored here, so the money title keeps the text from the layout.
		MyAccountHeadFragment fragment = new MyAccountHeadFragment();
		Bundle bundle = new Bundle();
		bundle.putDouble("amount", amount);
		bundle.putString("url", url);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	// 创建实例，并指定金额标题
	public static  MyAccountHeadFragment newInstance(String title, double amount, String url) {
		MyAccountHeadFragment fragment = new MyAccountHeadFragment();
		Bundle bundle = new Bundle();
		bundle.putDouble("amount", amount);
		bundle.putString("url", url);
		bundle.putString("title", title);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_my_account_head;
	}

	@Override
	public void initWidgets() {
		// The balance opens funds management only when the host is MainActivity.
		if(activity instanceof MainActivity) tvTotalMoney.setOnClickListener(this);
		ivUserLogo.setOnClickListener(this);
	}

	// 更新金额和头像
	public void updateAmount(double amount, String url) {
		// The amount is always reformatted, but the avatar reloads only when both the image view
		// and url are non-empty, so a null url keeps the current picture.
		tvTotalMoney.setText(FormatUtils.formatDouble(amount));
		if ((ValueChecks.isNotEmpty(ivUserLogo)) && (ValueChecks.isNotEmpty(url)))
			IntentUtil.displayImage(AppTools.toThumbnailUrl(url), ivUserLogo);
		refreshUserName();
	}
	
	// 更新用户姓名
	public void refreshUserName(){
		if(ValueChecks.isNotEmpty(tvUserName)){
			if(ValueChecks.isNotEmpty(App.getUserInfo()) && ValueChecks.isNotEmpty(App.getUserInfo().getUsername())){
				tvUserName.setText(App.getUserInfo().getUsername());
			}else{
				tvUserName.setText("未登录");
			}
		}
	}
	
	@Override
	public void initPage(Bundle savedInstanceState) {
		// progressDialog is only created when arguments exist, which is why its later uses check
		// it first.
		if(getArguments()!=null){
			amount=getArguments().getDouble("amount");
			url=getArguments().getString("url");
			title=getArguments().getString("title");
			if(ValueChecks.isNotEmpty( title)){
				tvMoneyTitle.setText(title);
			}
			updateAmount(amount,url);
			initProgressDialog();
		}
	}

	// 操作事件处理
	@Override
	public void onClick(View v) {
		// Every tap, bottom sheet buttons included, goes to login first when no user is logged in.
		if(!PreferenceUtil.get("logined", false)){
			IntentUtil.openActivity(activity, LoginActivity.class);
		}else{
			switch (v.getId()) {
			case R.id.iv_user_logo:
				// Created on the first avatar tap with this fragment and then reused; the button
				// ids handled below belong to its layout.
				if (avatarPopup == null) {
					avatarPopup = new MyAccountHeadPopup(this, activity, R.layout.dialog_photo_choose);
				}
				avatarPopup.showBottom();
				break;
			case R.id.tv_total_money:
				IntentUtil.openActivity(activity, FundsManagementActivity.class);
				break;
			case R.id.btn_camera:
				avatarPopup.dismissIfShowing();
				ImagePicker.openCamera(this);
				break;
			case R.id.btn_gallery:
				avatarPopup.dismissIfShowing();
				ImagePicker.openGallery(this);
				break;
			case R.id.btn_cancel:
				avatarPopup.dismissIfShowing();
				break;
			default:
				break;
			}
		}
	}
	

	public void initProgressDialog() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("正在上传中...");
		progressDialog.setTitle("上传中");
		progressDialog.setIcon(R.mipmap.ic_launcher);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Determinate bar from 0 to 100; handleCropResult resets it to 0 and hands the dialog to
		// RequestUtil.upload.
		progressDialog.setMax(100);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(new MyAccountCancelListener(this));
	}

	
	@Override
	public boolean handleMessage(Message msg) {
		// Runs for every message and closes the loading shown after changeusericon is sent.
		hideLoading();
		switch (msg.what) {
			case 29: 
				// Both the uploaded file and the picker's temporary image are removed before
				// parsing, whether or not a path comes back.
				if (ValueChecks.isNotEmpty(uploadFile))uploadFile.delete(); // 上传完成后删除文件
				deleteTempImage();
				if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
				FilePath path = JsonResultUtils.parseData(FilePath.class, msg);
				if (ValueChecks.isNotEmpty(path) && ValueChecks.isNotEmpty(path.getPath())) {
					avatarUrl = path.getPath();
					// 更换头像
					UserIcon userParam = AppTools.fillUserBase(new UserIcon());
					userParam.setIconurl(avatarUrl);
					RequestUtil.sendPost("changeusericon", userParam, handler, 20);
					showLoading();
				} else {
					ToastUtil.showToast("头像更换失败");
				}
				break;
			case 911:
				if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
				break;
			case 20:
				ToastUtil.showToast("头像更换成功");
				// The host prefix is joined to the relative path returned by the upload.
				// "appleinvest.image.base" points this host elsewhere too, as in UserInfoActivity.
				IntentUtil.displayImage(AppTools.toThumbnailUrl(System.getProperty("appleinvest.image.base", "http://pic.fundsite.example/") + avatarUrl), ivUserLogo);
				EventBus.getDefault().post(new Status());
				break;
			// Codes 201 and 202 close the dialog and pass the code itself to
			// AppTools.showErrorDialog.
			case 201:
			case 202:
				if (progressDialog != null && progressDialog.isShowing())progressDialog.dismiss();
				AppTools.showErrorDialog(activity, msg.what);
				break;
		}
		return true;
	}
	
	//删除临时文件
	private void deleteTempImage() {
		// Does nothing until ImagePicker.tempUri is set and an activity is attached.
		if (ValueChecks.isNotEmpty(ImagePicker.tempUri) && ValueChecks.isNotEmpty(activity)) {
			File temp = UriUtils.getFile(activity, activity.getContentResolver(), ImagePicker.tempUri);
			temp.delete();
		}
	}
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any cancelled result, whatever its request code, only removes the temporary image.
		if (resultCode == Activity.RESULT_CANCELED) {
			deleteTempImage();
			return;
		}
		// 5001 crops ImagePicker.tempUri, 5002 crops the uri in the returned intent, 5003 uploads
		// ImagePicker.pickedUri without cropping, and 6709 deletes the temporary file before
		// calling handleCropResult.
		switch (requestCode) {
		case 5001:
			if (ImagePicker.tempUri != null)
				startCrop(ImagePicker.tempUri);
			break;
		case 5002:
			if (data != null && data.getData() != null)					
				startCrop(data.getData());
			break;
		case 5003:
			if (ImagePicker.pickedUri != null) {
				imageUri = ImagePicker.pickedUri;
				// 上传头像
				RequestUtil.upload(StorageUtils.getFileFromUri(activity, imageUri), AppTools.fillUserBase(new FileUpload()), progressDialog, handler, 29);
			}
			break;
		case 6709: 
			deleteTempImage();// 删除裁剪的临时文件
			handleCropResult(resultCode, data);
			break;
		}
	}

	private void startCrop(Uri source) {
		// Output goes to a fresh uri from ImagePicker.newTempUri, and this fragment is passed as
		// the target of the crop.
		ImageCrop.of(source, ImagePicker.newTempUri()).asSquare().start(activity, this);
	}

	private void handleCropResult(int resultCode, Intent result) {
		// Cleared first, so a failed crop leaves no earlier file for reply 29 to delete.
		uploadFile = null;
		if (resultCode == Activity.RESULT_OK) {
			imageUri = ImageCrop.getOutput(result);
			try {
				// Showing the dialog sits inside try, so a RuntimeException from show is only
				// logged and the upload still goes ahead.
				if (ValueChecks.isNotEmpty(progressDialog)) {
					progressDialog.show();
					progressDialog.setProgress(0);
				}
			} catch (RuntimeException e) {
				TraceLog.logError("RuntimeException===" + e.getMessage());
			}
			// 获取文件路径
			uploadFile = ImagePicker.toFile(UriUtils.getFile(activity,activity.getContentResolver(), imageUri).getPath());
			// 上传头像
			RequestUtil.upload(uploadFile, AppTools.fillUserBase(new FileUpload()),progressDialog, handler, 29);

		} else if (resultCode == 404) {
			// A result code of 404 shows the crop error message; any other code that is not OK
			// does nothing.
			ToastUtil.showToast(ImageCrop.getError(result).getMessage());
		}
	}
}
