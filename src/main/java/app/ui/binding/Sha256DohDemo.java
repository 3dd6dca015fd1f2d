/*
 * Console demo that prints a SHA-256 hex digest and its length for a sample string. It then
 * derives a key from an account id, secret, timestamp, query name and access key id with
 * TextUtil.hashConcat. It prints whether that key equals sha256Hex of the same five values
 * concatenated in that order. Finally it builds a query string from an empty name and the current
 * time in seconds.
 */
package app.ui.binding;

/**
 * SHA256测试脚本
 * 用于测试和演示TextUtil类的使用
 */
public class Sha256DohDemo {

    public static void main(String[] args) {
        System.out.println("=== SHA256测试 ===");

        // 测试基本的SHA256功能
        String testString = "hello";
        // Prints the digest length alongside the digest so the hex output can be checked.
        String sha256Hash = TextUtil.sha256Hex(testString);
        System.out.println("输入: " + testString);
        System.out.println("SHA256: " + sha256Hash);
        System.out.println("长度: " + sha256Hash.length());

        // 测试DoH认证密钥生成
        System.out.println("\n=== DoH认证密钥生成测试 ===");

        String accountId = "your_account_id";
        String accessKeySecret = "test_secret_key";
        long timestamp = 1640995200; // 2022-01-01 00:00:00 UTC
        String qname = "example.com";
        String accessKeyId = "your_access_key_id";

        // The argument order matters: the check below concatenates the values in exactly this
        // order.
        String key = TextUtil.hashConcat(
                accountId,                // uid
                accessKeySecret,          // 用于签名的secret
                timestamp,                // ts
                qname,                    // name
                accessKeyId               // ak
        );

        System.out.println("AccountID: " + accountId);
        System.out.println("AccessKey Secret: " + accessKeySecret);
        System.out.println("Timestamp: " + timestamp);
        System.out.println("QName: " + qname);
        System.out.println("AccessKey ID: " + accessKeyId);
        System.out.println("生成的密钥: " + key);

        // 验证生成过程
        String input = accountId
                + accessKeySecret
                + timestamp
                + qname
                + accessKeyId;
        // The timestamp is appended as its decimal text.
        String expectedKey = TextUtil.sha256Hex(input);

        System.out.println("输入字符串: " + input);
        System.out.println("预期密钥: " + expectedKey);
        // Prints true only if hashConcat gives the same digest as this manual concatenation.
        System.out.println("密钥匹配: " + key.equals(expectedKey));

        // 模拟AndroidApp.getDohAuthKeys()的输出格式
        System.out.println("\n=== 模拟AndroidApp.getDohAuthKeys()输出 ===");
        // Seconds since the epoch, not milliseconds.
        long newTimestamp = System.currentTimeMillis() / 1000;
        String simulatedKey = TextUtil.hashConcat(
                accountId,                // uid
                accessKeySecret,          // accessKeySecret
                newTimestamp,             // ts
                "",                       // name (空域名)
                accessKeyId               // ak
        );

        // 构建完整的返回格式
        String result = "uid=" + accountId +
                "&ak=" + accessKeyId +
                "&key=" + simulatedKey +
                "&name=" +
                "&ts=" + newTimestamp;

        System.out.println("完整输出: " + result);
    }
}
