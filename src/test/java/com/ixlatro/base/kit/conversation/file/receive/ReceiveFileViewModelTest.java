/*
 * Tests ReceiveFileViewModel's download against a local JDK HttpServer that serves one file and
 * counts requests. The test drives a successful download, a repeat call that must not download
 * again, and a failing URL, and after each one checks the view model's status, progress and file.
 * awaitStatus polls because the download runs asynchronously.
 */
package com.ixlatro.base.kit.conversation.file.receive;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.valrenex.chatim.message.FileMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.model.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ui.binding.AudioConfig;

/** A received file is downloaded once to "<messageId>-<name>"; a failed download shows as status 3. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveFileViewModelTest {

    /**
     * Polls every 20 ms, for at most 250 rounds (about 5 s), until the status reaches 2 or higher;
     * after a timeout it returns whatever status is current.
     */
    private static int awaitStatus(ReceiveFileViewModel vm) throws InterruptedException {
        for (int i = 0; i < 250 && vm.getStatus().get() < 2; i++) {
            Thread.sleep(20);
        }
        return vm.getStatus().get();
    }

    @Test
    public void aFileMessageIsDownloadedOnceThenOpenedFromTheDevice() throws Exception {
        byte[] data = "report body".getBytes(StandardCharsets.UTF_8);
        // A one-element array lets the handler lambda increase a count that the test reads later.
        int[] requests = new int[1];
        // Port 0 asks for any free port on the loopback address; the real port is read back below
        // to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/files/report.pdf", ex -> {
            requests[0]++;
            // The exact content length is declared so the client receives the full body.
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
            ex.close();
        });
        server.start();
        try {
            // Downloads land in this directory, so it points at the test application's files dir.
            AudioConfig.fileDir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
            ReceiveFileViewModel vm = new ReceiveFileViewModel();
            vm.setMessage(fileMessage(7, "report.pdf", base + "report.pdf"));
            vm.downloadFile(RuntimeEnvironment.getApplication());
            assertEquals(2, awaitStatus(vm));
            assertEquals("100%", vm.getProgress().get());
            // The saved name is messageId, then a dash, then the file name: 7 and report.pdf give
            // 7-report.pdf.
            File file = new File(AudioConfig.fileDir, "7-report.pdf");
            assertEquals(file, vm.getFile());
            assertEquals("report body", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

            // The file already exists, so the second call completes at once at status 2 without a
            // request; the count stays 1.
            vm.downloadFile(RuntimeEnvironment.getApplication());
            assertEquals(2, vm.getStatus().get());
            assertEquals(1, requests[0]);

            // No handler serves this path, so the server answers 404; the status ends at 3 and no
            // file is left behind.
            vm.setMessage(fileMessage(8, "missing.pdf", base + "missing.pdf"));
            vm.downloadFile(RuntimeEnvironment.getApplication());
            assertEquals(3, awaitStatus(vm));
            assertEquals(false, new File(AudioConfig.fileDir, "8-missing.pdf").exists());
        } finally {
            // stop(0) shuts the server down without waiting, even when an assertion failed.
            server.stop(0);
        }
    }

    /**
     * Builds a minimal single-chat file message carrying only the id, name and URL that the
     * download uses.
     */
    private static Message fileMessage(long id, String name, String url) {
        FileMessageContent content = new FileMessageContent();
        content.setName(name);
        content.remoteUrl = url;
        Message message = new Message();
        message.messageId = id;
        message.content = content;
        message.conversation = new Conversation(Conversation.ConversationType.Single, "peer", 0);
        return message;
    }
}
