/*
 * Stand-in for the courier company's server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers every path the app posts to. It holds its records in memory, seeded from
 * records.json beside this file, and looks them up, changes and deletes them for real. The proof
 * of delivery files are served from uploads/ beside this file.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourierServer {
    private final HttpServer server;
    private final JSONObject records;

    private CourierServer() throws IOException, JSONException {
        records = new JSONObject(new String(read("records.json"), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server with the records of the data file, on a free port.
     */
    public static CourierServer start() throws IOException, JSONException {
        return new CourierServer();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = CourierServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("no such file: " + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        byte[] body;
        String type = "application/json";
        try {
            if (path.startsWith("/uploads/")) {
                body = read(path.substring(1));
                type = "image/png";
            } else {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONObject reply = answer(path, form, "http://" + exchange.getRequestHeaders().getFirst("Host"));
                if (reply == null) {
                    code = 404;
                    reply = reply(false, "Unknown path " + path);
                }
                body = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (IOException | JSONException e) {
            code = 404;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] parts = pair.split("=", 2);
            form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    /**
     * The reply to a post, or null for a path the server does not know.
     */
    private JSONObject answer(String path, Map<String, String> form, String base) throws JSONException {
        JSONArray shipments = records.getJSONArray("shipments");
        switch (path) {
            case "/login": {
                JSONObject user = find(records.getJSONArray("users"), "username", form.get("username"));
                if (user == null || !user.getString("password").equals(form.get("password"))) {
                    return reply(false, "Invalid user name or password");
                }
                return reply(true, "Login successful").put("reg_id", user.getString("reg_id"))
                        .put("BranchName", user.getString("BranchName")).put("FLAGLogin", user.getString("FLAGLogin"));
            }
            case "/searchShipment": {
                JSONObject shipment = find(shipments, "AWB_no", form.get("awb_number"));
                if (shipment == null) {
                    return reply(false, "No Shipment Found");
                }
                return reply(true, "Shipment found").put("pod_path", base + "/uploads").put("shipment_details", full(shipment));
            }
            case "/updateShipmentStatus": {
                JSONObject shipment = find(shipments, "shipment_id", form.get("shipment_id"));
                if (shipment == null) {
                    return reply(false, "Shipment not found");
                }
                shipment.put("status", form.get("status"));
                return reply(true, "Status updated");
            }
            case "/deliveryBoyShipments": {
                JSONArray rows = new JSONArray();
                for (JSONObject drs : select(records.getJSONArray("drs"), "db_id", form.get("db_id"))) {
                    JSONArray drsRows = drs.getJSONArray("rows");
                    for (int i = 0; i < drsRows.length(); i++) {
                        JSONObject shipment = find(shipments, "shipment_id", drsRows.getJSONObject(i).getString("shipment_id"));
                        rows.put(full(shipment).put("id", shipment.getString("shipment_id"))
                                .put("drs_id", drs.getString("drs_id")).put("drs_shipment_date", drs.getString("drs_date")));
                    }
                }
                return reply(true, "").put("shipments", rows);
            }
            case "/deliveryBoyPickups": {
                JSONArray rows = new JSONArray();
                for (JSONObject pickup : select(records.getJSONArray("pickups"), "db_id", form.get("db_id"))) {
                    if (pickup.getString("status").equals("Pending")) {
                        rows.put(pickup);
                    }
                }
                return reply(true, "").put("pickups", rows);
            }
            case "/updatePickupStatus": {
                JSONObject pickup = find(records.getJSONArray("pickups"), "request_id", form.get("request_id"));
                if (pickup == null || !pickup.getString("status").equals("Pending")) {
                    return reply(false, "Pickup request not found");
                }
                pickup.put("status", "Picked Up");
                return reply(true, "Pickup confirmed");
            }
            case "/drsShipments": {
                JSONArray rows = new JSONArray();
                for (JSONObject drs : select(records.getJSONArray("drs"), "branch_id", form.get("branch_id"))) {
                    JSONObject deliveryBoy = find(records.getJSONArray("delivery_boys"), "db_id", drs.getString("db_id"));
                    JSONArray drsRows = drs.getJSONArray("rows");
                    for (int i = 0; i < drsRows.length(); i++) {
                        JSONObject row = drsRows.getJSONObject(i);
                        rows.put(full(find(shipments, "shipment_id", row.getString("shipment_id")))
                                .put("drs_id", drs.getString("drs_id")).put("drs_shipment_id", row.getString("drs_shipment_id"))
                                .put("description", drs.getString("description"))
                                .put("db_name", deliveryBoy.getString("db_name")).put("db_mobile", deliveryBoy.getString("db_mobile")));
                    }
                }
                return reply(true, "").put("shipments", rows);
            }
            case "/app_delete_drs_shipment": {
                JSONObject drs = find(records.getJSONArray("drs"), "drs_id", form.get("drs_id"));
                JSONArray drsRows = drs == null || !drs.getString("branch_id").equals(form.get("branch_id")) ? new JSONArray() : drs.getJSONArray("rows");
                int index = indexOf(drsRows, "drs_shipment_id", form.get("drs_shipment_id"));
                if (index < 0) {
                    return new JSONObject().put("status", false).put("message", "Shipment not found on this DRS");
                }
                drsRows.remove(index);
                return new JSONObject().put("status", true).put("message", "Shipment removed from the DRS");
            }
            case "/branchManifests":
                return reply(true, "").put("manifests", new JSONArray(select(records.getJSONArray("manifests"), "branch_id", form.get("branch_id"))));
            case "/manifestShipments": {
                JSONArray rows = new JSONArray();
                for (String id : manifestShipments(form)) {
                    rows.put(full(find(shipments, "shipment_id", id)));
                }
                return reply(true, "").put("shipments", rows);
            }
            case "/app_delete_mainfest_shipment": {
                List<String> ids = manifestShipments(form);
                if (!ids.remove(form.get("shipment_id"))) {
                    return new JSONObject().put("status", false).put("message", "Shipment not found in this manifest");
                }
                find(records.getJSONArray("manifests"), "mainfeast_id", form.get("mainfest_id")).put("shipment_id", String.join(",", ids));
                return new JSONObject().put("status", true).put("message", "Shipment removed from the manifest");
            }
            case "/newShipments": {
                JSONArray rows = new JSONArray();
                for (JSONObject shipment : select(shipments, "user_id", form.get("branch_id"))) {
                    if (isNew(shipment.getString("shipment_id"))) {
                        rows.put(full(shipment));
                    }
                }
                return reply(true, "").put("shipments", rows);
            }
            case "/saveShipment": {
                String id = form.remove("shipment_id");
                String branchId = form.remove("branch_id");
                JSONObject shipment;
                if (id == null || id.isEmpty()) {
                    shipment = new JSONObject().put("shipment_id", String.valueOf(nextShipmentId()))
                            .put("user_id", branchId).put("status", "Shipment Booked");
                    shipments.put(shipment);
                } else {
                    shipment = find(shipments, "shipment_id", id);
                    if (shipment == null) {
                        return reply(false, "Shipment not found");
                    }
                }
                for (Map.Entry<String, String> field : form.entrySet()) {
                    shipment.put(field.getKey(), field.getValue());
                }
                return reply(true, id == null || id.isEmpty() ? "Shipment added" : "Shipment updated");
            }
            default:
                return null;
        }
    }

    private static JSONObject reply(boolean result, String reason) throws JSONException {
        return new JSONObject().put("result", result).put("reason", reason);
    }

    /**
     * The shipment with every key that the app's records read: those it lacks are empty.
     */
    private JSONObject full(JSONObject shipment) throws JSONException {
        JSONObject full = new JSONObject(records.getJSONObject("shipment_defaults").toString());
        for (Iterator<String> keys = shipment.keys(); keys.hasNext(); ) {
            String key = keys.next();
            full.put(key, shipment.get(key));
        }
        return full;
    }

    /**
     * The ids of the shipments in the branch's manifest that the form names; empty for none.
     */
    private List<String> manifestShipments(Map<String, String> form) throws JSONException {
        JSONObject manifest = find(records.getJSONArray("manifests"), "mainfeast_id", form.get("mainfest_id"));
        if (manifest == null || !manifest.getString("branch_id").equals(form.get("branch_id"))
                || manifest.getString("shipment_id").isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(manifest.getString("shipment_id").split(",")));
    }

    /**
     * A shipment is new while it is on no delivery run sheet and in no manifest.
     */
    private boolean isNew(String shipmentId) throws JSONException {
        JSONArray drsList = records.getJSONArray("drs");
        for (int i = 0; i < drsList.length(); i++) {
            if (indexOf(drsList.getJSONObject(i).getJSONArray("rows"), "shipment_id", shipmentId) >= 0) {
                return false;
            }
        }
        JSONArray manifests = records.getJSONArray("manifests");
        for (int i = 0; i < manifests.length(); i++) {
            if (Arrays.asList(manifests.getJSONObject(i).getString("shipment_id").split(",")).contains(shipmentId)) {
                return false;
            }
        }
        return true;
    }

    private int nextShipmentId() throws JSONException {
        JSONArray shipments = records.getJSONArray("shipments");
        int max = 0;
        for (int i = 0; i < shipments.length(); i++) {
            max = Math.max(max, Integer.parseInt(shipments.getJSONObject(i).getString("shipment_id")));
        }
        return max + 1;
    }

    private static int indexOf(JSONArray array, String key, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getString(key).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private static JSONObject find(JSONArray array, String key, String value) throws JSONException {
        int index = indexOf(array, key, value);
        return index < 0 ? null : array.getJSONObject(index);
    }

    private static List<JSONObject> select(JSONArray array, String key, String value) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getString(key).equals(value)) {
                rows.add(array.getJSONObject(i));
            }
        }
        return rows;
    }
}
