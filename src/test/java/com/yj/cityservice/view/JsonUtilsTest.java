/*
 * Checks how JsonUtils reads the {status, info, data} replies: isOk accepts any JSON object
 * whatever its status, getStatus reads the status or gives -1, and convert maps the reply onto a
 * Store bean or gives null.
 */
package com.yj.cityservice.view;

import com.yj.cityservice.ubeen.Store;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class JsonUtilsTest {

    @Test
    public void goodReplyParses() {
        // The data array maps onto Store.getData(), so the first element's store_name is read
        // back.
        String body = "{\"status\":1,\"info\":\"ok\",\"data\":[{\"id\":7,\"store_name\":\"A\"}]}";
        assertTrue(JsonUtils.isOk(body));
        assertEquals(1, JsonUtils.getStatus(body));
        Store store = JsonUtils.convert(body, Store.class);
        assertEquals("A", store.getData().get(0).getStore_name());
    }

    @Test
    public void failedReplyPassesIsOkButKeepsItsStatus() {
        String body = "{\"status\":0,\"info\":\"no\",\"data\":[]}";
        // A status of 0 still passes isOk, so callers must check getStatus for success themselves.
        assertTrue(JsonUtils.isOk(body));
        assertEquals(0, JsonUtils.getStatus(body));
        assertEquals("no", JsonUtils.convert(body, Store.class).getInfo());
    }

    @Test
    public void brokenReplyIsRejected() {
        String body = "<html>502 Bad Gateway</html>";
        assertFalse(JsonUtils.isOk(body));
        // A top-level array, HTML and null are all rejected, because isOk is expected to require a
        // JSON object.
        assertFalse(JsonUtils.isOk("[1,2]"));
        assertFalse(JsonUtils.isOk(null));
        assertEquals(-1, JsonUtils.getStatus(body));
        assertNull(JsonUtils.convert(body, Store.class));
    }
}
