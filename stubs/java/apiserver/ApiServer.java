package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Stand-in for the app's API server: answers the routes c/a from api.json, and keeps the profile's
 * edits, an uploaded avatar as "upload/" + its name.
 */
public class ApiServer implements Interceptor {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
    private final JsonObject data = JsonParser.parseReader(new InputStreamReader(
            ApiServer.class.getResourceAsStream("/api.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    public final JsonObject profile = data.getAsJsonObject("personal_info");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        JsonObject params = new JsonObject();
        if (request.body() instanceof MultipartBody) {
            for (MultipartBody.Part part : ((MultipartBody) request.body()).parts()) {
                Matcher name = NAME.matcher(part.headers().get("Content-Disposition"));
                name.find();
                Buffer value = new Buffer();
                part.body().writeTo(value);
                params.addProperty(name.group(1), name.group(2) != null ? "upload/" + name.group(2) : value.readUtf8());
            }
        }
        JsonElement answer = null;
        switch (request.url().queryParameter("c") + "/" + request.url().queryParameter("a")) {
            case "Personal/edit":
                params.keySet().forEach(key -> profile.add(key, params.get(key)));
                // and answers with the profile, as personal_info does
            case "Personal/personal_info":
                answer = profile;
                break;
            case "Address/area":
                answer = rows("area", params.get("city"));
                break;
            case "Move/move_list":
                answer = rows("move_list", params.get("area"));
        }
        int code = answer == null ? 404 : 200;
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", code == 200 ? "ok" : "no such route");
        body.add("data", answer);
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(ResponseBody.create(body.toString(), MediaType.get("application/json"))).build();
    }

    private JsonElement rows(String table, JsonElement key) {
        JsonElement rows = data.getAsJsonObject(table).get(key.getAsString());
        return rows == null ? new JsonArray() : rows;
    }
}
