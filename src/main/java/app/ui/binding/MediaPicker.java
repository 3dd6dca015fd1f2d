/*
 * Chat extension that opens a multi-select gallery for a conversation and sends each picked item
 * as a chat message. pickMedia first sends a typing content, then configures the picker with Glide
 * loading, Luban compression, sandbox copying of paths, and a permission flow that falls back to a
 * settings dialog on denial. Picked items come back through the forResult listener, not through
 * onActivityResult, and each is sent as a GIF, video or image message depending on checks made in
 * that order. Sending is posted through TaskRunner rather than done inside the callback.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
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
import com.ixlatro.base.kit.ResourcesKit;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import com.valrenex.chatim.message.TypingMessageContent;
import com.valrenex.chatim.model.Conversation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class MediaPicker extends ChatExtension {

    @Override
    public int getMaxCount() {

        return 100;
    }

    @Override
    public int getRequestCode() {
        return ResourcesKit.code.media_picker;
    }

    @Override
    public String getTitle(Context context) {
        return AppSdk.getStringRes(ResourcesKit.string.media_picker_title);
    }

    @Override
    public String getPath(Context context, String item) {
        // Ignores item and returns the same title string for every path.
        return getTitle(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    //是否是 GIF 文件
    private boolean isGif(String path) {
        // Reads the first four bytes and the last byte, then matches them against 'G', 'I', 'F',
        // '8' and a trailing ';'. Any exception, such as a missing file, yields false.
        try {
            FileInputStream is = new FileInputStream(path);
            int[] bs = new int[5];
            bs[0] = is.read();
            bs[1] = is.read();
            bs[2] = is.read();
            bs[3] = is.read();
            // After four reads, available() counts the remaining bytes; skipping all but one
            // leaves the stream on the final byte. For a 100-byte file, 96 remain, 95 are skipped,
            // and byte 99 is read.
            is.skip(is.available() - 1);
            bs[4] = is.read();
            is.close();

            // 判断
            if (bs[0] == 'G'
                    && bs[1] == 'I'
                    && bs[2] == 'F'
                    && bs[3] == '8'
                    && bs[4] == ';') {
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @MenuAction
    public void pickMedia(View view, Conversation conversation) {
        // Notifies the conversation before the gallery opens, so the message goes out even if the
        // user later cancels.
        TypingMessageContent typingContent = new TypingMessageContent(2);
        messageSender.sendMessage(conversation, typingContent);

        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setSelectorUIStyle(SelectorStyles.create(activity))
                .setSelectionMode(SelectModeConfig.MULTIPLE)// 多选 or 单选
                .isCameraRotateImage(false) // 相片如果选择横图拍照生成也是横图,关闭图片旋转
                .setMaxSelectNum(9)// 最大图片选择数量
                .isFilterSizeDuration(true)
                .isDisplayCamera(true)
                .isOriginalControl(true)
                .isEmptyResultReturn(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Sources under the ignoreBy threshold of 1024 are passed through by Luban
                        // without compression.
                        Luban.with(context).load(source).ignoreBy(1024).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                // On failure the picker gets null instead of a compressed path for
                                // that source; the null check guards a missing callback.
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }
                        }).launch();
                    }
                })
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            // Copies the selected path into the app sandbox and reports the copy's
                            // path keyed by the original path.
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                })
                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                    @Override
                    public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                        return PermissionChecker.checkSelfPermission(fragment.getContext(), permissionArray);
                    }

                    @Override
                    public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                        // Both a full grant and a grant limited to user-selected visual media
                        // report true to the picker.
                        PermissionRequester.with(fragment.requireActivity()).permissions(permissionArray)
                                .title(fragment.getString(ResourcesKit.string.permission_request_title))
                                .message(fragment.getString(ResourcesKit.string.permission_request_message))
                                .callback(new PermissionCallback() {
                                    @Override
                                    public void onPermissionGranted() {
                                        call.onCall(permissionArray, true);
                                    }

                                    @Override
                                    public void onGrantedReadMediaVisualUserSelected() {
                                        call.onCall(permissionArray, true);
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        // On denial no result is sent to the picker; the dialog's
                                        // positive button dismisses it and opens the app's system
                                        // details page.
                                        new ConfirmDialog.Builder(fragment.getContext())
                                                .title(fragment.getString(ResourcesKit.string.permission_denied_title))
                                                .content(fragment.getString(ResourcesKit.string.permission_denied_message))
                                                .positiveText(fragment.getString(ResourcesKit.string.go_to_settings))
                                                .onPositive((dialog, which) -> openSettings(fragment, dialog, which))
                                                .cancelable(true)
                                                .show();
                                    }

                                    private static void openSettings(Fragment fragment, ConfirmDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        SystemSettings.openAppDetails(fragment.getContext());
                                    }
                                }).request();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result1) {
                        // The GIF test comes first, so GIF files go out as GIF messages and are
                        // never handled as images. Video is checked next by MIME type, and
                        // everything else is treated as an image.
                        for (LocalMedia media : result1) {
                            if (isGif(media.getAvailablePath())) {
                                TaskRunner.post(() -> sendMedia(conversation, media));
                                continue;
                            }
                            // 文件
                            File file = new File(media.getAvailablePath());
                            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                TaskRunner.post(() -> sendFile(conversation, file));
                                continue;
                            }
                            // 图片
                            File imageFile = ImageFileUtils.prepareImageFile(media.getAvailablePath());
                            TaskRunner.post(() -> sendConvertedFile(conversation, imageFile, file));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    private void sendMedia(Conversation conversation, LocalMedia media) {
                        messageSender.sendGifMessage(conversation, media.getAvailablePath(), null);
                    }

                    private void sendFile(Conversation conversation, File file) {
                        messageSender.sendVideoMessage(conversation, file);
                    }

                    private void sendConvertedFile(Conversation conversation, File imageFile, File file) {
                        messageSender.sendImageMessage(conversation, imageFile, file);
                    }
                });
    }
}
