/*
 * Shows a QR code card built from a QrCodeInfo passed in the launch intent, lets the user save or
 * share a snapshot of that card, and routes scanned QR text to user, group or other handlers.
 * Callers build the intent with start, newIntent or newUserIntent, all under the "qrcode_info"
 * extra that initData reads back. bindViews creates the view model and binding, and initViews then
 * draws the code and the avatar, name and tip rows. Both buttons go through
 * saveImageWithPermission, and shareMode decides whether a successful save ends in a share chooser
 * or a toast. A scan result is split at its last slash, and its prefix picks the handler.
 */
package com.ixlatro.base.kit.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProviders;

import com.ixlatro.base.base.bean.QrCodeInfo;
import com.ixlatro.base.kit.BaseActivity;
import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.contact.newfriend.InviteFriendActivity;
import com.ixlatro.base.kit.group.GroupInfoActivity;
import com.ixlatro.base.kit.user.UserInfoActivity;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.ui.binding.AppSdkInfo;
import app.ui.binding.AppSdk;
import app.ui.binding.ClipboardUtil;
import app.ui.binding.CommonDialog;
import app.ui.binding.DensityUtils;
import app.ui.binding.DialogAction;
import app.ui.binding.FriendRequestViewModel;
import app.ui.binding.GlideUtilsKt;
import app.ui.binding.ImageSaveUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.PermissionCallback;
import app.ui.binding.PermissionRequester;
import app.ui.binding.QrCodeEncoder;
import app.ui.binding.QrcodeActivityBinding;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import app.ui.binding.StringUtil;
import app.ui.binding.UiUtils;
import app.ui.binding.UserInfoViewModel;

/**
 * 二维码（显示、扫描）
 *
 */
public class QRCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Serves both as the request code for a scan result in onActivityResult and as the case in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * Stays null when the intent has no "qrcode_info" extra; showQrCodeInfo then draws nothing.
     */
    public QrCodeInfo qrCodeInfo;

    public QrcodeActivityBinding binding;
    /**
     * This is the text that gets encoded. If it is empty, initViews closes the activity before
     * anything is drawn.
     */
    public String content;
    /**
     * Set by onClick just before a save, and read in onSaveSuccess to choose sharing over a toast.
     */
    public boolean shareMode = false;
    /**
     * Created in bindViews and used by openUser to decide whether a scanned user is already a
     * friend.
     */
    public FriendRequestViewModel viewModel;

    public QRCodeActivity() {
    }


    public static void start(Activity activity, QrCodeInfo qrCodeInfo) {

        Intent intent = new Intent(activity, QRCodeActivity.class);
        // Uses the same key that initData reads with getSerializableExtra, so the two must stay in
        // step.
        intent.putExtra("qrcode_info", qrCodeInfo);
        activity.startActivity(intent);
    }

    /**
     * Maps a UserInfo onto newIntent: portrait becomes avatar, displayName becomes name, name
     * becomes tip, and uid becomes userID, while qrTip and groupID are left empty. A null user
     * gives all-empty strings, so a user-style card would then show just "@" as its account line.
     */
    public static Intent newUserIntent(Context context, String qrcodeTitle, String qrcodeLogo, String qrcodeContent, UserInfo userInfo, boolean isUserContent) {
        Intent intent;
        if (userInfo == null) {
            intent = newIntent(context, qrcodeTitle, qrcodeLogo, qrcodeContent, "", "", "", "", "", "", isUserContent);


        } else {
            intent = newIntent(context,
                    qrcodeTitle, qrcodeLogo, qrcodeContent,
                    userInfo.portrait, userInfo.displayName, userInfo.name, "",
                    userInfo.uid, "", isUserContent);


        }
        return intent;
    }

    /**
     * Copies every argument into a new QrCodeInfo, and isUserStyle later picks the placeholder
     * icon and how the tip row is formatted.
     */
    public static Intent newIntent(Context context, String qrcodeTitle, String qrcodeLogo, String qrcodeContent, String avatar, String name, String tip, String qrTip, String userID, String groupID, boolean isUserStyle) {
        QrCodeInfo qrCodeInfo = new QrCodeInfo();
        qrCodeInfo.setTitle(qrcodeTitle);
        qrCodeInfo.setLogoUrl(qrcodeLogo);
        qrCodeInfo.setQrCodeValue(qrcodeContent);

        qrCodeInfo.setAvatar(avatar);
        qrCodeInfo.setName(name);
        qrCodeInfo.setTip(tip);
        qrCodeInfo.setQrTip(qrTip);
        qrCodeInfo.setUserId(userID);
        qrCodeInfo.setGroupId(groupID);
        qrCodeInfo.setQrCode4User(isUserStyle);

        Intent intent = new Intent(context, QRCodeActivity.class);
        intent.putExtra("qrcode_info", qrCodeInfo);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result with REQUEST_CODE counts as a scan. Every other result,
        // including the share chooser's request code 1, goes to the superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                String result = data.getStringExtra("SCAN_RESULT");
                handleScanResult(result);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // The save button sets shareMode to true, so the saved image is shared. The menu button
        // sets it to false, so the user only gets a confirmation toast.
        if (view.getId() == R.id.saveBtn) {
            shareMode = true;
            saveImageWithPermission();
        } else if (view.getId() == R.id.menuBtn) {
            shareMode = false;
            saveImageWithPermission();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE:
                boolean allGranted = true;
                // Any denied entry blocks the save. An empty grantResults array leaves allGranted
                // true, so the save still runs.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                //有未授权的权限则直接返回
                if (!allGranted) {
                    return;
                }
                saveImage();
                break;
            default:
                break;
        }

    }

    @Override
    public void initViews() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        bindViews();
        ((TextView) findViewById(R.id.titleView)).setText(R.string.qrcode_title);

        // content is filled only by initData, so an intent without a QR value closes the screen
        // here.
        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        }
        showQrCode();
        showQrCodeInfo();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            qrCodeInfo = (QrCodeInfo) intent.getSerializableExtra("qrcode_info");
            if (qrCodeInfo != null) {
                content = qrCodeInfo.getQrCodeValue();
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.saveBtn.setOnClickListener(this);
        findViewById(R.id.menuBtn).setOnClickListener(this);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // This must run before openUser, which reads viewModel, and before anything that touches
        // binding.
        viewModel = ViewModelProviders.of(this).get(FriendRequestViewModel.class);
        binding = QrcodeActivityBinding.bind(findViewById(R.id.qrcodeContainer));
    }


    @Override
    public int getLayoutId() {
        return R.layout.ase_qrcode_activity;
    }

    /**
     * The round value is a radius in pixels, which is why showQrCodeInfo converts 12dp with dp2px
     * before calling this.
     */
    public final RoundedBitmapDrawable createRoundedDrawable(Resources resources, int id, int round) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, id);
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        drawable.setCornerRadius(round);
        return drawable;
    }

    public final void showQrCode() {
        Bitmap logo = BitmapFactory.decodeResource(getResources(),
                R.mipmap.qrcode_logo);
        // The app's mipmap logo and a size of 400 are passed together with content to the encoder.
        Bitmap qrcodeBitmap = QrCodeEncoder.createQrCode(content, 400, logo);
        binding.qrcodeImageView.setImageBitmap(qrcodeBitmap);
    }

    public void requestStoragePermission(String[] permissions) {
        // The save runs whether full access is granted or only a user-selected set of visual
        // media. On denial, a cancelable dialog appears, and its positive button dismisses it and
        // opens the app settings screen.
        PermissionRequester.with(this).permissions(permissions)
                .title(getString(R.string.permission_request_title))
                .message(getString(R.string.permission_request_content))
                .callback(new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        saveImage();
                    }

                    @Override
                    public void onGrantedReadMediaVisualUserSelected() {
                        saveImage();
                    }

                    @Override
                    public void onPermissionDenied() {

                        new CommonDialog.CommonDialogBuilder(QRCodeActivity.this)
                                .title(getString(R.string.permission_centre_tip))
                                .content(getString(R.string.jump_to_permission_settings))
                                .positiveText(getString(R.string.resend_code_second))
                                .onPositive(new CommonDialog.ButtonCallback() {
                                    @Override
                                    public void onClick(
                                            @NonNull final CommonDialog dialog, @NonNull final DialogAction action) {
                                        dialog.dismiss();
                                        // 跳转到应用详情界面
                                        AppSdk.openAppSettings(QRCodeActivity.this);
                                    }
                                }).cancelable(true).show();
                    }
                }).request();

    }

    public final void handleGenericLink(String content, Map<String, Object> object) {

    }

    public final void handleOther(String content) {

    }

    /**
     * The tail of the scanned text is passed unchanged as the group id.
     */
    public final void openGroup(String content) {
        Intent intent = new Intent(this, GroupInfoActivity.class);
        intent.putExtra("groupId", content);
        startActivity(intent);
    }

    public final void openUser(String content) {
        UserInfoViewModel userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        // When the lookup gives null, nothing is opened. The user's own id and a friend's id both
        // lead to UserInfoActivity, and any other user leads to InviteFriendActivity with the same
        // UserInfo.
        UserInfo userInfo = userInfoViewModel.getUserInfo(content, true);
        if (userInfo == null) {
            return;
        }

        if (userInfoViewModel.getUserId().equals(userInfo.uid)) {
            Intent intent = new Intent(this, UserInfoActivity.class);
            intent.putExtra("userInfo", (Parcelable) userInfo);
            startActivity(intent);
        } else if (viewModel.isFriend(userInfo.uid)) {
            Intent intent = new Intent(this, UserInfoActivity.class);
            intent.putExtra("userInfo", (Parcelable) userInfo);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, InviteFriendActivity.class);
            intent.putExtra("userInfo", (Parcelable) userInfo);
            startActivity(intent);
        }
    }

    public final void handleScanResult(String result) {
        // Splits the text after its last slash. For example, "p/q/42" has its last slash at index
        // 3, so the prefix is "p/q/" and the tail is "42". Text with no slash gives an empty
        // prefix and the whole text as the tail. Any query stays on the tail.
        int position = result.lastIndexOf('/') + 1;
        String startWithString = result.substring(0, position);
        String endWithString = result.substring(result.lastIndexOf("/") + 1);

        Uri uri = Uri.parse(result);
        // Text such as a Wi-Fi code ("WIFI:S:...") parses as an opaque URI, which has no query.
        Set<String> quryParams = uri.isHierarchical() ? uri.getQueryParameterNames() : Collections.emptySet();

        // The query pairs are collected for every scan but are passed only to handleGenericLink.
        Map<String, Object> params = new HashMap<>();
        for (String str : quryParams) {
            String string = uri.getQueryParameter(str);
            params.put(str, string);
        }

        // The prefix is compared, in order, with four values from AppSdkInfo using Kotlin's
        // null-safe equality. The first match chooses the handler, and text matching none of them
        // is shown raw in a toast.
        if (Intrinsics.areEqual(AppSdkInfo.getPrimaryInfo(), startWithString)) {
            this.openUser(endWithString);

        } else if (Intrinsics.areEqual(AppSdkInfo.getSecondaryInfo(), startWithString)) {
            this.openGroup(endWithString);
        } else if (Intrinsics.areEqual(AppSdkInfo.getTertiaryInfo(), startWithString)) {
            this.handleOther(endWithString);
        } else if (Intrinsics.areEqual(AppSdkInfo.getQuaternaryInfo(), startWithString)) {
            this.handleGenericLink(endWithString, params);
        } else {
            Toast.makeText(this, "qrcode: " + result, Toast.LENGTH_SHORT).show();
        }
    }


    public final void saveImageWithPermission() {
        // From API 29 (Q) up, the image is saved without a storage permission check. Below that,
        // WRITE_EXTERNAL_STORAGE is checked first and requested if missing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            saveImage();
        } else {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            //判断权限 已授权
            if (PackageManager.PERMISSION_GRANTED == checkSelfPermission(perms[0])) {
                saveImage();
            } else {
                requestStoragePermission(perms);
            }
        }
    }

    public final void saveImage() {
        // The whole qrcodeContainer view is captured, so the saved image includes the avatar, name
        // and tip rows as well as the code.
        ImageSaveUtils.saveViewToGallery(
                this,
                binding.qrcodeContainer,
                new ImageSaveUtils.SaveCallback() {
                    @Override
                    public void onSaveSuccess(Uri u) {

                        if (shareMode) {
                            shareImage(u);

                        } else {
                            UiUtils.INSTANCE.showToast(QRCodeActivity.this, getResources().getString(R.string.picture_save_success));
                        }
                    }

                    @Override
                    public void onSaveFailed() {
                        UiUtils.INSTANCE.showToast(
                                QRCodeActivity.this, getResources().getString(R.string.picture_save_failed));
                    }
                });
    }


    public final void showQrCodeInfo() {
        if (qrCodeInfo != null) {
            // When the signed-in user owns this card, a fixed string is shown and the visibility
            // of tvTips is left as laid out. Otherwise qrTip is shown if it is non-empty and
            // hidden if not.
            if (ChatManager.getInstance().getUserId().equals(qrCodeInfo.getUserId())) {
                binding.tvTips.setText(R.string.group_qrcord_exist);
            } else {
                String scanTip = qrCodeInfo.getQrTip();
                if (StringUtil.isNotEmpty(scanTip)) {
                    binding.tvTips.setText(scanTip);
                    binding.tvTips.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTips.setVisibility(View.GONE);
                }
            }

            // The placeholder follows the card style (user or group icon) and has 12dp corners,
            // matching the 12.0F radius given to the image loader for the avatar.
            RoundedBitmapDrawable roundDrawable = createRoundedDrawable(
                    getResources(),
                    qrCodeInfo.isQrCode4User() ? R.drawable.alpha_default_user_icon_portrait : R.drawable.alpha_default_group_icon_portrait,
                    DensityUtils.INSTANCE.dp2px(this, 12));

            GlideUtilsKt.loadCroppedRounded(
                    12.0F,
                    binding.ivAvatar,
                    qrCodeInfo.getAvatar(),
                    roundDrawable);

            binding.tvName.setText(qrCodeInfo.getName());

            if (qrCodeInfo.isQrCode4User()) {
                String accountTip = qrCodeInfo.getTip();

                // The row is hidden only for null, so a non-null empty tip still shows "@".
                // Tapping the row copies the tip without the "@".
                if (null != accountTip) {
                    binding.tvAccount.setText("@" + accountTip);
                    binding.tvAccount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClipboardUtil.INSTANCE.copyText(QRCodeActivity.this, qrCodeInfo.getTip());
                        }
                    });
                } else {
                    binding.tvAccount.setVisibility(View.GONE);
                }
            } else {
                String accountTip = qrCodeInfo.getTip();
                // Group-style cards show the tip as it is, and hide the row when the tip is null
                // or empty.
                if (StringUtil.isNotEmpty(accountTip)) {
                    binding.tvAccount.setText(accountTip);
                    binding.tvAccount.setVisibility(View.VISIBLE);
                } else {
                    binding.tvAccount.setVisibility(View.GONE);
                }
            }
        }
    }

    public final void shareImage(Uri u) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, u);
        shareIntent.setDataAndType(u, "image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_qrcode_tips));
        // The read grant lets the chosen app open the saved image URI. Request code 1 differs from
        // REQUEST_CODE, so onActivityResult hands its result to the superclass.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.share_qrcode_tips)), 1);
    }
}
