/*
 * Holds configuration as public static fields that any code reads and assigns directly, with no
 * setters or checks. Strings stay null and ints stay 0 until assigned, except maxRecordSecs at 60
 * and gain at 1.
 */
package app.ui.binding;

/**
 * Process-wide server addresses, proxy, media folders and limits. baseUrl is set by the
 * application from its settings; the company's servers are set when a company is chosen.
 */
public class AudioConfig {
    public static String baseUrl;
    public static String imHost;
    public static String appServerHost;
    /**
     * Stored next to the proxy host and credentials; nothing in this class checks that they are
     * set together.
     */
    public static boolean forceProxy;
    public static String proxyHost;
    public static String proxyAccount;
    public static String proxyPassword;
    /**
     * The four folder paths are plain strings, and nothing here checks that the folders exist.
     */
    public static String videoDir;
    public static String audioDir;
    public static String photoDir;
    public static String fileDir;
    public static int forbidCreateGroup;
    public static int forbidBroadcast;
    public static int recallTimeLimit;
    /** The longest voice message, in seconds. */
    public static int maxRecordSecs = 60;
    /** Whether a voice recording is made louder by gain before it is sent. */
    public static boolean gainEnabled;
    public static int gain = 1;
    /** 1: a stranger's profile offers a text prompt instead of the add-friend button. */
    public static int mode;
    /** The company's admin account, whose profile always offers a chat. */
    public static String adminUserId;
    /** A notice waiting to be shown on the next profile opened. */
    public static String pendingNotice;
}
