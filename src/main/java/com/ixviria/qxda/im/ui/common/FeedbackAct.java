/*
 * Lets the user file a complaint against a target named by intent extras: they choose a report
 * type from a spinner, write a description and attach up to six gallery images. The selected
 * images live in selectedMedia and are mirrored into a grid adapter. The grid also holds a
 * placeholder tile, marked by the path "add_img_default", that opens the picker; a tap on any
 * other tile opens a preview, and a long press offers deletion. Submitting checks the report type,
 * collects the image tiles into submitMediaList, uploads pending images one at a time, and only
 * when every image has a URL posts the complaint with those URLs and the form fields. One progress
 * dialog covers both the uploads and the final post.
 */
package com.ixviria.qxda.im.ui.common;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.utils.GlideEngine;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.ixlatro.base.kit.BaseActivity;
import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.mm.MMPreviewActivity;
import com.valrenex.chatim.model.UserInfo;
import com.ixviria.qixunda.im.AppResources.ArrayRes;
import com.ixviria.qixunda.im.AppResources.Id;
import com.ixviria.qixunda.im.AppResources.Layout;
import com.ixviria.qixunda.im.AppResources.StringRes;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.UploadResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import app.ui.binding.AbstractApiCallback;
import app.ui.binding.ApiConfig;
import app.ui.binding.AppSdk;
import app.ui.binding.BaseApplication;
import app.ui.binding.BaseRvAdapter;
import app.ui.binding.DialogAction;
import app.ui.binding.JsonUtil;
import app.core.MediaItem;
import app.ui.binding.MessageDialog;
import app.ui.binding.OkHttpHelper;
import app.ui.binding.OnItemClickListener;
import app.ui.binding.OnItemLongClickListener;
import app.ui.binding.PermissionCallback;
import app.ui.binding.PermissionRequester;
import app.core.PreviewMedia;
import app.ui.binding.SelectorStyles;
import app.ui.binding.StringUtil;
import app.ui.binding.UiUtils;
import app.ui.binding.UserInfoViewModel;

/**
 * Acts as both the click and the long-click listener for the image grid; each handler first checks
 * for the placeholder tile by its sentinel path.
 */
public class FeedbackAct extends BaseActivity implements OnItemClickListener<MediaItem>,
        OnItemLongClickListener<MediaItem> {
    /**
     * Caps selectedMedia and decides whether the placeholder tile is shown; the picker is only
     * allowed the remaining slots.
     */
    public static final int MAX_IMAGE_COUNT = 6;
    public static final String TAG = "FeedbackAct";
    /**
     * Used only as the denominator of the live character counter, e.g. "37/200".
     */
    public static final int MAX_DESC_LENGTH = 200;
    public RecyclerView mediaRecycler;
    public BaseRvAdapter<MediaItem> mediaAdapter;
    /**
     * One shared LocalMedia whose path is the sentinel; every placeholder tile wraps this same
     * instance, and all tests compare the path string rather than the object.
     */
    public LocalMedia addPlaceholder;
    public EditText descriptionEdit;
    public TextView wordCountView;
    public Button submitButton;
    public TextView imageCountView;
    public Spinner reportTypeSpinner;
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * Keeps the resource order so each reshuffle starts from the same base list.
     */
    public List<String> originalReportTypes;
    /**
     * Rebuilt from scratch on each submitComplaint call, so URLs from earlier attempts never pile
     * up.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * The exact list handed to spinnerAdapter; shuffleReportTypes refills it in place so the
     * adapter keeps seeing it after notifyDataSetChanged.
     */
    public List<String> reportTypeItems;
    /**
     * Snapshot of the edit text taken in prepareSubmit, not kept live.
     */
    public String description;
    public String complaintType;
    public String complaintId;
    public String nickname;
    /**
     * Stays empty while position 0 is selected, and prepareSubmit refuses to submit while it is
     * empty.
     */
    public String reportType;
    /**
     * Null means no dialog is showing; uploadPendingImages creates one only when this is null, so
     * its repeated calls reuse the same dialog until a success, failure or response path dismisses
     * it and clears the field.
     */
    public MessageDialog progressDialog;
    /**
     * Holds the images the grid is built from; reloadMediaAdapter rebuilds every tile from this
     * list.
     */
    public ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Built by prepareSubmit from the grid's tiles; uploads write url and status back onto these
     * same MediaItem objects.
     */
    public List<MediaItem> submitMediaList;

    @Override
    public void initData() {
        super.initData();
        setTitle(StringRes.feedbackTitle);

        // Must exist before reloadMediaAdapter runs, because updateMediaState wraps it in a tile;
        // with selectedMedia still empty, the grid starts with just the placeholder.
        addPlaceholder = new LocalMedia();
        addPlaceholder.setPath("add_img_default");

        initRecyclerView(this);

        reloadMediaAdapter();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The touch handler returns false, so the spinner still opens its drop-down after a
        // possible reshuffle.
        reportTypeSpinner.setOnTouchListener(this::onReportTypeTouch);
        reportTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 counts as "nothing chosen"; the size check guards against a position
                // outside the current list.
                if (position > 0 && reportTypeItems != null && position < reportTypeItems.size()) {
                    reportType = reportTypeItems.get(position);
                } else {
                    reportType = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Updates after every edit and shows the current length, e.g. typing 37 characters
                // shows "37/200".
                wordCountView.setText(editable.length() + "/" + MAX_DESC_LENGTH);
            }
        });
        submitButton.setOnClickListener(this::onSubmitClicked);
    }

    private void onSubmitClicked(View view) {
        prepareSubmit();
    }

    @Override
    public void findViews() {
        super.findViews();

        // Any missing extra leaves its field null, and that null is passed unchanged into the
        // complaint parameters.
        if (getIntent() != null) {
            complaintId = getIntent().getStringExtra("complaint_id_key");
            complaintType = getIntent().getStringExtra("complaint_type_key");
            nickname = getIntent().getStringExtra("complaint_name_key");
        }
        descriptionEdit = findViewById(Id.descriptionEdit);
        imageCountView = findViewById(Id.imageCountView);
        wordCountView = findViewById(Id.wordCountView);
        submitButton = findViewById(Id.submitButton);
        reportTypeSpinner = findViewById(Id.reportTypeSpinner);

        String[] types = getResources().getStringArray(ArrayRes.reportTypes);
        // Copied into two separate lists: the original stays untouched while reportTypeItems is
        // shuffled before the adapter first binds to it.
        originalReportTypes = new ArrayList<>(Arrays.asList(types));
        reportTypeItems = new ArrayList<>(originalReportTypes);
        shuffleReportTypes();

        spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                reportTypeItems);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reportTypeSpinner.setAdapter(spinnerAdapter);
    }

    @Override
    public int getLayoutId() {
        return Layout.activityFeedback;
    }

    public final void initRecyclerView(Context context) {
        mediaRecycler = findViewById(Id.mediaRecycler);
        // Four columns, so the six images plus the placeholder fit in two rows.
        mediaRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        mediaAdapter = new BaseRvAdapter<MediaItem>() {
        };
        mediaRecycler.setHasFixedSize(true);
        mediaRecycler.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(this);
        mediaAdapter.setOnItemLongClickListener(this);
    }

    /**
     * Reshuffles the middle entries only while position 0 is selected, so an entry the user
     * already chose never moves under them.
     */
    public final boolean onReportTypeTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (reportTypeSpinner.getSelectedItemPosition() == 0) {
                shuffleReportTypes();
                spinnerAdapter.notifyDataSetChanged();
            }
        }
        return false;
    }

    public final void deleteMedia(MediaItem item, MessageDialog messageDialog,
                                  DialogAction action) {
        // The tile and its LocalMedia are both removed; updateMediaState then adds the placeholder
        // back if needed, e.g. deleting one of six images leaves five image tiles, so a
        // placeholder is appended.
        mediaAdapter.removeItem(item);
        selectedMedia.remove(item.media);
        updateMediaState();
    }

    @Override
    public void onItemClick(View view, MediaItem item) {
        // A tap on the placeholder opens the picker with the free slots as its limit, e.g. four
        // selected images allow two more; at six nothing opens.
        if ("add_img_default".equals(item.media.getPath())) {
            int maxSelectNum = MAX_IMAGE_COUNT - selectedMedia.size();
            if (maxSelectNum > 0) {
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectorUIStyle(SelectorStyles.create(this))
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setMaxSelectNum(maxSelectNum)
                        .isFilterSizeDuration(true)
                        .isDisplayCamera(false)
                        .setCompressEngine(new CompressFileEngine() {
                            @Override
                            public void onStartCompress(Context context, ArrayList<Uri> source,
                                                        OnKeyValueResultCallbackListener call) {
                                // Luban compresses each picked URI; images at or below the
                                // ignoreBy threshold are skipped. Each result is reported back to
                                // the picker keyed by its source.
                                Luban.with(context)
                                        .load(source)
                                        .ignoreBy(1024)
                                        .setCompressListener(new OnNewCompressListener() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(String source, File compressFile) {
                                                if (call != null) {
                                                    call.onCallback(source, compressFile.getAbsolutePath());
                                                }
                                            }

                                            @Override
                                            public void onError(String source, Throwable e) {
                                                if (call != null) {
                                                    // On a compression error the source is reported with
                                                    // a null compressed path instead of leaving the
                                                    // picker's callback unanswered.
                                                    call.onCallback(source, null);
                                                }
                                            }
                                        }).launch();
                            }
                        })
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSandboxFileEngine(new UriToFileTransformEngine() {
                            @Override
                            public void onUriToFileAsyncTransform(Context context, String srcPath,
                                                                  String mineType, OnKeyValueResultCallbackListener call) {
                                if (call != null) {
                                    // Copies the picked file into the app sandbox and returns the
                                    // new path under the original srcPath key.
                                    call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox
                                            (context, srcPath, mineType));
                                }
                            }
                        })
                        .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                            @Override
                            public void requestPermission(Fragment fragment,
                                                          String[] permissionArray,
                                                          OnRequestPermissionListener call) {
                                // Routes the picker's permission request through
                                // PermissionRequester; both full grant and user-selected partial
                                // media access report success to the picker.
                                PermissionRequester.with(FeedbackAct.this)
                                        .permissions(permissionArray)
                                        .message(getString(StringRes.permissionRationale))
                                        .settingsHint(getString(ResourcesKit.StringRes.cancel))
                                        .callback(new PermissionCallback() {
                                            @Override
                                            public void onGrantedReadMediaVisualUserSelected() {
                                                call.onCall(permissionArray, true);
                                            }

                                            @Override
                                            public void onPermissionGranted() {
                                                call.onCall(permissionArray, true);
                                            }

                                            @Override
                                            public void onPermissionDenied() {
                                                // On denial the picker's callback is not answered;
                                                // the user is instead offered a dialog that opens
                                                // the app's settings page.
                                                new MessageDialog.Builder(FeedbackAct.this)
                                                        .setMessage(getString(StringRes.permissionDeniedMessage))
                                                        .setNegativeText(getString(StringRes.cancel))
                                                        .setPositiveText(getString(StringRes.goSettings))
                                                        .setPositiveListener((messageDialog, dialogAction) -> {
                                                            messageDialog.dismiss();
                                                            AppSdk.openAppSettings(fragment.getContext());
                                                        })
                                                        .setCancelable(true)
                                                        .show();
                                            }
                                        })
                                        .request();
                            }

                            @Override
                            public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                                return PermissionChecker.checkSelfPermission(FeedbackAct.this,
                                        permissionArray);
                            }
                        })
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Merges the pick into the existing list. Current images with a
                                // usable path come first, new ones with an already-held path are
                                // skipped, and the merge stops at six. Example: four held, three
                                // picked with one duplicate gives 4 + 2 = 6.
                                if (result != null && !result.isEmpty()) {
                                    ArrayList<LocalMedia> newMediaList = new ArrayList<>();
                                    Map<String, LocalMedia> mediaMap = new HashMap<>();
                                    for (LocalMedia media : selectedMedia) {
                                        if (!TextUtils.isEmpty(media.getAvailablePath())) {
                                            mediaMap.put(media.getAvailablePath(), media);
                                            newMediaList.add(media);
                                        }
                                    }
                                    for (LocalMedia localMedia : result) {
                                        if (newMediaList.size() >= MAX_IMAGE_COUNT) {
                                            break;
                                        }
                                        if (mediaMap.containsKey(localMedia.getAvailablePath())) {
                                            continue;
                                        }
                                        newMediaList.add(localMedia);
                                    }
                                    // Replaces the contents in place and then rebuilds the grid,
                                    // so the adapter never holds tiles for images that are no
                                    // longer selected.
                                    selectedMedia.clear();
                                    selectedMedia.addAll(newMediaList);
                                    reloadMediaAdapter();
                                } else {
                                    Toast.makeText(FeedbackAct.this, "图片为空...", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        } else {
            // Builds a preview list of the image tiles in grid order and finds the tapped one's
            // position. Because the placeholder is always last and skipped, tapping the third
            // image passes index 2.
            List<PreviewMedia> combineMedia = new ArrayList<>();
            PreviewMedia media = new PreviewMedia();
            for (MediaItem mediaItem : mediaAdapter.getItems()) {
                if ("add_img_default".equals(mediaItem.media.getPath())) {
                    continue;
                }
                PreviewMedia cm = new PreviewMedia();
                // Type 0 with both url and path set to the local file, because nothing has been
                // uploaded at this point.
                cm.setMediaType(0);
                cm.setUrl(mediaItem.media.getAvailablePath());
                cm.setPath(mediaItem.media.getAvailablePath());
                combineMedia.add(cm);

                if (mediaItem == item) {
                    media = cm;
                }
            }
            MMPreviewActivity.start(this, combineMedia, combineMedia.indexOf(media), false);
        }
    }

    /**
     * Reached only from uploadPendingImages once no tile is still pending; it gathers the URL of
     * every image tile that has one.
     */
    public void submitComplaint() {
        imageUrls.clear();
        for (MediaItem localMedia : submitMediaList) {
            if ("add_img_default".equals(localMedia.media.getPath()) || TextUtils.isEmpty(localMedia.url)) {
                continue;
            }
            imageUrls.add(localMedia.url);
        }
        Map<String, Object> params = new ArrayMap<>();
        CompanyServerInfo csInfo = BaseApplication.getInstance().getCompanyServerInfo();
        // Without company server info there is no report address, so the post is not attempted.
        if (csInfo == null) {
            UiUtils.showToast(this, "公司信息为空");
            return;
        }
        params.put("companyCode", csInfo.companyCode);
        // The reporter's mobile is sent only when a local user record is found for the current id.
        UserInfoViewModel userService = new ViewModelProvider(this).get(UserInfoViewModel.class);
        UserInfo userInfo = userService.getUserInfo(userService.getUserId(), false);
        if (userInfo != null) {
            params.put("reporterMobile", userInfo.mobile);
        }
        params.put("complainedIdType", complaintType);
        params.put("complainedId", complaintId);
        params.put("nickname", nickname);
        params.put("reportType", reportType);
        params.put("images", imageUrls);
        // The description is sent only when non-empty, while images is always present as a list.
        if (StringUtil.isNotEmpty(description)) {
            params.put("desc", description);
        }
        OkHttpHelper.post2(ApiConfig.getReportUrl(csInfo.getAppServerAddress()), params,
                new AbstractApiCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        // Each response handler first checks that the activity is still alive, so
                        // no dialog or toast is shown on a finished screen.
                        if (!AppSdk.isContextAlive(FeedbackAct.this)) {
                            return;
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        UiUtils.showToast(FeedbackAct.this, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (!AppSdk.isContextAlive(FeedbackAct.this)) {
                            return;
                        }
                        CommonResult<String> result = JsonUtil.fromJson(response,
                                new TypeToken<CommonResult<String>>() {
                                }.getType());
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        // Success shows a confirmation whose OK button closes the screen; a parsed
                        // failure shows the server's message; an unparsable response shows a
                        // generic failure toast.
                        if (result != null && result.isSuccess()) {
                            new MessageDialog.Builder(FeedbackAct.this)
                                    .setMessage("投诉已提交")
                                    .setCancelable(true)
                                    .setPositiveText("确定")
                                    .setPositiveListener((messageDialog, dialogAction) -> finish())
                                    .create()
                                    .show();
                        } else if (result != null) {
                            UiUtils.showToast(FeedbackAct.this, result.message);
                        } else {
                            UiUtils.showToast(FeedbackAct.this, "投诉提交失败");
                        }
                    }
                });
    }

    @Override
    public boolean onItemLongClick(View view, MediaItem item) {
        // A long press on the placeholder is consumed without action; on an image tile it asks for
        // confirmation before deleting.
        if ("add_img_default".equals(item.media.getPath())) {
            return true;
        }
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认要删除吗？")
                .setCancelable(true)
                .setPositiveText("确定")
                .setNegativeText("取消")
                .setPositiveListener((messageDialog, dialogAction) -> deleteMedia(item,
                        messageDialog, dialogAction))
                .create()
                .show();
        return true;
    }

    /**
     * Checks in order: a report type must be chosen, then at least one image must be attached. The
     * tiles are reused between attempts, so an image uploaded in an earlier failed attempt keeps
     * its url and is not sent again unless reloadMediaAdapter has rebuilt the grid since.
     */
    public final void prepareSubmit() {
        if (StringUtil.isEmpty(reportType)) {
            UiUtils.showToast(this, "请选择投诉类型");
            return;
        }
        description = descriptionEdit.getText().toString();
        submitMediaList = new ArrayList<>();
        List<MediaItem> mediaItems = mediaAdapter.getItems();
        for (MediaItem item : mediaItems) {
            LocalMedia media = item.media;
            if ("add_img_default".equals(media.getPath())) {
                continue;
            }
            // Marks each image as pending; startImageUpload then corrects this from the url each
            // tile already has.
            item.status = 1;
            submitMediaList.add(item);
        }
        if (submitMediaList != null && submitMediaList.size() > 0) {
            startImageUpload();
        } else {
            UiUtils.showToast(this, StringRes.emptyMediaTip);
        }
    }

    /**
     * Keeps at most one placeholder, always last, and only while fewer than six images are shown.
     * Empty grid: add it. Last tile is the placeholder with more than six tiles (six images plus
     * placeholder): remove it. Last tile is an image and fewer than six tiles: append it. Six
     * images stay without a placeholder.
     */
    public final void updateMediaState() {
        int mediaCount = mediaAdapter.getItemCount();
        if (mediaCount == 0) {
            mediaAdapter.addItem(new MediaItem(addPlaceholder), false);
        } else {
            MediaItem last = mediaAdapter.getItem(mediaCount - 1);
            if ("add_img_default".equals(last.media.getPath())) {
                if (mediaCount > MAX_IMAGE_COUNT) {
                    mediaAdapter.removeItem(last, false);
                }
            } else {
                if (mediaCount < MAX_IMAGE_COUNT) {
                    mediaAdapter.addItem(new MediaItem(addPlaceholder), false);
                }
            }
        }
        mediaAdapter.notifyDataSetChanged();
        // The count comes from selectedMedia rather than from the adapter, so the placeholder is
        // never counted.
        imageCountView.setText(getString(StringRes.imageCountFormat, selectedMedia.size()));
    }

    public final void reloadMediaAdapter() {
        // Clears every tile and recreates it from selectedMedia; the placeholder is then re-added
        // last by updateMediaState.
        mediaAdapter.clear();

        for (LocalMedia media : selectedMedia) {
            mediaAdapter.addItem(new MediaItem(media), false);
        }

        updateMediaState();
    }

    public final void startImageUpload() {
        for (MediaItem localMedia : submitMediaList) {
            if (StringUtil.isEmpty(localMedia.url)) {
                // Status 1 means pending upload and 0 means a URL is already held; the upload loop
                // only picks tiles with status 1 and no url.
                localMedia.status = 1; // 待上传
            } else {
                localMedia.status = 0;
            }
        }
        uploadPendingImages();
    }

    /**
     * Uploads one image per call and calls itself again from the success callback, forming a
     * sequential chain. Example: three images, the second already uploaded, gives upload 1, upload
     * 3, then submitComplaint. The chain ends when no pending tile is left or when an upload
     * fails.
     */
    public final void uploadPendingImages() {
        if (progressDialog == null) {
            progressDialog = new MessageDialog.Builder(this)
                    .setMessage("提交中...")
                    .setLoadingIndicator(true, 10)
                    .setCancelable(false)
                    .create();
            progressDialog.show();
        }
        // 找下一个待上传的
        MediaItem current = null;
        for (MediaItem localMedia : submitMediaList) {
            if (StringUtil.isEmpty(localMedia.url) &&
                    localMedia.status == 1) {
                current = localMedia;
                break;
            }
        }
        if (current == null) {
            // 全部上传完成，提交投诉
            submitComplaint();
            return;
        }
        // A separate effectively-final copy is needed for the anonymous callback to capture, since
        // current is reassigned in the search loop and is also shadowed by the onProgress
        // parameter.
        MediaItem finalCurrent = current;
        uploadImage(current.media.getAvailablePath(), new UploadCallback() {
            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onSuccess(String imageUrl) {
                finalCurrent.status = 0;
                finalCurrent.url = imageUrl;
                uploadPendingImages();
            }

            @Override
            public void onFailure(int code, String message) {
                // Status 3 stops the failed tile from being picked again. The chain ends here, and
                // the next submit tap resets the status through prepareSubmit.
                finalCurrent.status = 3;
                UiUtils.showToast(FeedbackAct.this, "图片上传失败: " + message);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
    }

    /**
     * Uploads one local file and turns the result into a single callback. It fails with code -1
     * when the server info or the file is missing, when the response can't be parsed, or when
     * parsing throws. Otherwise it succeeds only if the response reports success and carries a
     * non-null result URL.
     */
    public final void uploadImage(String path, UploadCallback callback) {
        BaseApplication app = BaseApplication.getInstance();
        CompanyServerInfo csInfo = app.getCompanyServerInfo();
        if (csInfo == null) {
            if (callback != null) {
                callback.onFailure(-1, "公司信息为空");
            }
            return;
        }
        String address = csInfo.getAppServerAddress();
        String apiURL = ApiConfig.getMediaUploadUrl(address);

        File file = new File(path);
        Log.i(TAG, "开始上传文件: " + path);
        Log.i(TAG, "服务器地址: " + address);
        Log.i(TAG, "完整上传URL: " + apiURL);
        // Logged before the existence check; java.io.File.length returns 0 for a file that does
        // not exist.
        Log.i(TAG, "文件大小: " + file.length() + " bytes");

        if (!file.exists()) {
            Log.w(TAG, "文件不存在: " + path);
            if (callback != null) {
                callback.onFailure(-1, "文件不存在");
            }
            return;
        }

        // 根据文件扩展名确定 MIME type
        String fileName = file.getName().toLowerCase();
        MediaType mediaType;
        if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
            mediaType = MediaType.parse("image/jpeg");
        } else if (fileName.endsWith(".png")) {
            mediaType = MediaType.parse("image/png");
        } else if (fileName.endsWith(".gif")) {
            mediaType = MediaType.parse("image/gif");
        } else if (fileName.endsWith(".webp")) {
            mediaType = MediaType.parse("image/webp");
        } else {
            mediaType = MediaType.parse("image/*");
        }

        // The request carries no extra form fields, only the file with its MIME type.
        OkHttpHelper.upload(apiURL, new HashMap<>(), file, mediaType,
                new AbstractApiCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Log.i(TAG, "上传响应: " + response);

                        try {
                            UploadResponseInfo result = JsonUtil.fromJson(response,
                                    UploadResponseInfo.class);

                            if (result != null) {
                                Log.i(TAG, "解析响应成功 - code: " + result.code +
                                        ", message: " + result.message);

                                if (result.isSuccess() && result.result != null &&
                                        result.result.url != null) {
                                    Log.i(TAG, "上传成功，URL: " + result.result.url);
                                    if (callback != null) {
                                        callback.onSuccess(result.result.url);
                                    }
                                } else {
                                    // The server's message is used when present; otherwise a
                                    // generic text is passed along with the server's code.
                                    String errorMsg = result.message != null ?
                                            result.message : "上传失败";
                                    Log.w(TAG, "上传失败 - code: " + result.code +
                                            ", message: " + errorMsg);
                                    if (callback != null) {
                                        callback.onFailure(result.code, errorMsg);
                                    }
                                }
                            } else {
                                Log.w(TAG, "响应解析为null");
                                if (callback != null) {
                                    callback.onFailure(-1, "服务器响应格式错误");
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "解析响应异常: " + e.getMessage(), e);
                            if (callback != null) {
                                callback.onFailure(-1, "解析响应失败: " + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.w(TAG, "网络请求失败 - code: " + code + ", message: " + message);
                        if (callback != null) {
                            callback.onFailure(code, message);
                        }
                    }
                });
    }

    /**
     * Shuffles only the middle entries, keeping the first (the prompt at position 0) and the last
     * in place. Example: [A,B,C,D,E] becomes A, a shuffled B/C/D, then E. Lists of two or fewer
     * are left unchanged. The list is refilled in place so spinnerAdapter keeps the same backing
     * list.
     */
    public final void shuffleReportTypes() {
        if (originalReportTypes == null || originalReportTypes.size() <= 2) {
            return;
        }
        reportTypeItems.clear();
        reportTypeItems.addAll(originalReportTypes);
        String first = reportTypeItems.get(0);
        String last = reportTypeItems.get(reportTypeItems.size() - 1);
        List<String> middleItems =
                new ArrayList<>(reportTypeItems.subList(1, reportTypeItems.size() - 1));
        Collections.shuffle(middleItems);
        reportTypeItems.clear();
        reportTypeItems.add(first);
        reportTypeItems.addAll(middleItems);
        reportTypeItems.add(last);
    }

    /**
     * Result contract for uploadImage; in this class uploadImage calls only onSuccess or
     * onFailure, and onProgress is never invoked.
     */
    public interface UploadCallback {
        void onProgress(long current, long total);

        void onSuccess(String imageUrl);

        void onFailure(int code, String message);
    }
}
