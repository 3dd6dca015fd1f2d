package app.ui.binding;

import android.util.Log;

/**
 * Static switches in front of android.util.Log. A line prints only when its level flag and the
 * master flag enabled are both true.
 */
public class Logger
{
    /**
     * The untagged methods use this as the Log tag and put tag in the message instead. With the
     * defaults, info("hi") logs "MCS-->hi" under "mcssdk---".
     */
    public static final String DEFAULT_TAG = "mcssdk---";
    public static String tag = "MCS";
    public static boolean verboseEnabled = false;
    public static boolean warnEnabled = true;
    public static boolean debugEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean infoEnabled = false;
    public static String separator = "-->";
    public static boolean enabled = true;

    // region 打印日志操作方法

    /**
     * 是否打印日志（默认为true）
     *
     * @param flag true-打印日志；false-不打印日志
     */
    public static void setErrorEnabled(boolean flag)
    {
        errorEnabled = flag;
    }

    /**
     * 是否打印日志
     *
     * @return 返回日志状态
     */
    public static boolean isErrorEnabled()
    {
        return errorEnabled;
    }

    /**
     * 是否打印日志（默认为true）
     *
     * @param flag true-打印日志；false-不打印日志
     */
    public static void setWarnEnabled(boolean flag)
    {
        warnEnabled = flag;
    }

    /**
     * 是否打印日志
     *
     * @return 返回日志状态
     */
    public static boolean isWarnEnabled()
    {
        return warnEnabled;
    }

    /**
     * 是否打印日志（默认为false）
     *
     * @param flag true-打印日志；false-不打印日志
     */
    public static void setInfoEnabled(boolean flag)
    {
        infoEnabled = flag;
    }

    /**
     * 是否打印日志
     *
     * @return 返回日志状态
     */
    public static boolean isInfoEnabled()
    {
        return infoEnabled;
    }

    /**
     * 是否打印日志（默认为true）
     *
     * @param flag true-打印日志；false-不打印日志
     */
    public static void setDebugEnabled(boolean flag)
    {
        debugEnabled = flag;
    }

    /**
     * 是否打印日志
     *
     * @return 返回日志状态
     */
    public static boolean isDebugEnabled()
    {
        return debugEnabled;
    }

    /**
     * 是否打印日志（默认为false）
     *
     * @param flag true-打印日志；false-不打印日志
     */
    public static void setVerboseEnabled(boolean flag)
    {
        verboseEnabled = flag;
    }

    /**
     * 是否打印日志
     *
     * @return 返回日志状态
     */
    public static boolean isVerboseEnabled()
    {
        return verboseEnabled;
    }

    /**
     * 打印日志（info）
     *
     * @param msg 日志内容
     */
    public static void info(String msg)
    {
        if (infoEnabled && enabled)
        {
            Log.i(DEFAULT_TAG, tag + separator + msg);
        }
    }

    /**
     * 打印日志（info）
     *
     * @param tag     日志标签
     * @param message 日志内容
     */
    public static void infoWithTag(String tag, String message)
    {
        if (infoEnabled && enabled)
        {
            // The tag parameter hides the field, so the caller's value becomes the Log tag while
            // Logger.tag still prefixes the message.
            Log.i(tag, Logger.tag + separator + message);
        }
    }

    /**
     * 打印日志（warn）
     *
     * @param msg 日志内容
     */
    public static void warn(String msg)
    {
        if (warnEnabled && enabled)
        {
            Log.w(DEFAULT_TAG, tag + separator + msg);
        }
    }

    /**
     * 打印日志（warn）
     *
     * @param tag     日志标签
     * @param message 日志内容
     */
    public static void warnWithTag(String tag, String message)
    {
        if (warnEnabled && enabled)
        {
            Log.w(tag, Logger.tag + separator + message);
        }
    }

    /**
     * 打印日志（verbose）
     *
     * @param msg 日志内容
     */
    public static void verbose(String msg)
    {
        if (verboseEnabled && enabled)
        {
            Log.v(DEFAULT_TAG, tag + separator + msg);
        }
    }

    /**
     * 打印日志（verbose）
     *
     * @param tag     日志标签
     * @param message 日志内容
     */
    public static void verboseWithTag(String tag, String message)
    {
        if (verboseEnabled && enabled)
        {
            Log.v(tag, Logger.tag + separator + message);
        }
    }


    /**
     * 打印日志（debug）
     *
     * @param msg 日志内容
     */
    public static void debug(String msg)
    {
        if (debugEnabled && enabled)
        {
            Log.d(DEFAULT_TAG, tag + separator + msg);
        }
    }

    /**
     * 打印日志（debug）
     *
     * @param tag  日志标签
     * @param msg1 日志内容
     */
    public static void debugWithTag(String tag, String msg1)
    {
        if (debugEnabled && enabled)
        {
            Log.d(tag, Logger.tag + separator + msg1);
        }
    }


    /**
     * 打印日志（error）
     *
     * @param tag     日志标签
     * @param message 日志内容
     */
    public static void errorWithTag(String tag, String message)
    {
        if (errorEnabled && enabled)
        {
            Log.e(tag, Logger.tag + separator + message);
        }
    }

    /**
     * 打印日志（error）
     *
     * @param msg 日志内容
     */
    public static void error(String msg)
    {
        if (errorEnabled && enabled)
        {
            Log.e(DEFAULT_TAG, tag + separator + msg);
        }
    }

    /**
     * 打印日志（异常报错）
     *
     * @param e 异常
     */
    public static void printException(Exception e)
    {
        // Only errorEnabled is checked here, not enabled. A null exception logs nothing.
        if (!errorEnabled)
        {
            return;
        }
        if (e == null)
        {
            return;
        }
        // Only the message is logged, not the stack trace.
        Log.e(DEFAULT_TAG, String.valueOf(e.getMessage()));
    }

    /**
     * 打印日志（异常）
     *
     * @param tag 日志标签
     * @param e   异常
     */
    public static void logThrowable(String tag, Throwable e)
    {
        // This checks errorEnabled only, and a null e throws NullPointerException from toString().
        if (errorEnabled)
        {
            Log.e(tag, e.toString());
        }
    }

    /**
     * 获取设置的Tag
     *
     * @return String
     */
    public static String getTag()
    {
        return tag;
    }

    /**
     * 设置Tag标签
     *
     * @param tag 值
     */
    public static void setTag(String tag)
    {
        // A null tag is concatenated as text, so messages become "null-->msg".
        Logger.tag = tag;
    }

    /**
     * 设置连接Tag与Log内容的分隔符
     *
     * @param separator 值
     */
    public static void setSeparator(String separator)
    {
        Logger.separator = separator;
    }

    /**
     * 获取设置的连接Tag与Log内容的分隔符
     *
     * @return String
     */
    public static String getSeparator()
    {
        return separator;
    }

    /**
     * 设置Log日志的打印状态
     *
     * @param enabled enabled
     */
    public static void setAllEnabled(boolean enabled)
    {
        Logger.enabled = enabled;
        // All five level flags follow the master value. Calling setAllEnabled(true) also turns on
        // info and verbose, which start false.
        infoEnabled = warnEnabled = errorEnabled = debugEnabled = verboseEnabled = enabled;
    }

    /**
     * 获取设置的Log日志的打印状态
     *
     * @return boolean
     */
    public static boolean isEnabled()
    {
        return enabled;
    }
}
