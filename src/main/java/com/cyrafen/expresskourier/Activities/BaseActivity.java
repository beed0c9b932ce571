package com.cyrafen.expresskourier.Activities;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.expresskourier.R;
import com.cyrafen.expresskourier.my_library.Constants;

import java.util.ArrayList;
import java.util.function.Function;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Takes the JSON reply of a request whose "result" is true.
     */
    protected interface OnReply {
        void onReply(JSONObject reply) throws JSONException;
    }

    /**
     * Sends the request with a spinner showing. A reply whose "result" is true goes to onReply;
     * any other reply shows its "reason" in an alert, and a failed request says so.
     */
    protected void post(Call<ResponseBody> call, final OnReply onReply) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(true);
        progressDialog.show();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    JSONObject reply = new JSONObject(response.body().string());
                    if (reply.getBoolean("result")) {
                        onReply.onReply(reply);
                    } else {
                        Constants.AlertDailogue(reply.getString("reason"), BaseActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.AlertDailogue(getString(R.string.request_failed), BaseActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                t.printStackTrace();
                Constants.AlertDailogue(getString(R.string.request_failed), BaseActivity.this);
            }
        });
    }

    /**
     * Sends the request and shows the reply's array under the key in the screen's list: a record
     * made of each object, through the adapter made of those records.
     */
    protected <T> void showList(Call<ResponseBody> call, final String key, final Function<JSONObject, T> record,
                                final Function<ArrayList<T>, RecyclerView.Adapter<?>> adapter) {
        post(call, new OnReply() {
            @Override
            public void onReply(JSONObject reply) throws JSONException {
                JSONArray array = reply.getJSONArray(key);
                ArrayList<T> rows = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    rows.add(record.apply(array.getJSONObject(i)));
                }
                RecyclerView recyclerView = findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(BaseActivity.this));
                recyclerView.setAdapter(adapter.apply(rows));
            }
        });
    }
}
