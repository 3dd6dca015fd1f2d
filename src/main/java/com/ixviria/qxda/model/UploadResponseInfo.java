/*
 * Upload reply wrapper; success is decided only by the code.
 */
package com.ixviria.qxda.model;

/**
 * The app server's answer to a media upload: a code (0 is success), a message and the uploaded
 * file's url.
 */
public class UploadResponseInfo {
    public int code = -1;
    public String message;
    public Result result;

    public static class Result {
        public String url;
    }

    public boolean isSuccess() {
        // A reply without a code keeps -1 and fails. A success says nothing about whether result
        // or its url is set.
        return code == 0;
    }
}
