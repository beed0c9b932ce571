/*
 * Checks both fields, then posts the username and password through BaseActivity.post. Only a reply
 * whose result is true stores the session values and moves on. The values stored here are what the
 * other screens read back later, such as reg_id sent as branch_id or db_id. Those values must be
 * written before the next screen starts.
 */
package com.cyrafen.expresskourier.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyrafen.expresskourier.MainActivity;
import com.cyrafen.expresskourier.R;
import com.cyrafen.expresskourier.my_library.MyConfig;
import com.cyrafen.expresskourier.my_library.MyValidator;
import com.cyrafen.expresskourier.my_library.Shared_Preferences;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Posts the user's credentials. Good ones store reg_id, BranchName and FLAGLogin from the reply
 * and open the home screen for that login: MainActivity for FLAGLogin "1", DashboardActivity for
 * any other value.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Kept as fields so that login() reads their text when the request is sent, not when the
     * screen was built.
     */
    private EditText et_username, et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        Button btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // && short-circuits, so the password is only checked once the username has passed.
                if (MyValidator.isValidField(et_username) && MyValidator.isValidField(et_password)) {
                    login();
                }
            }
        });
    }

    private void login() {
        LoginAPI api = MyConfig.getRetrofit("https://parcel-api.example").create(LoginAPI.class);
        post(api.login(et_username.getText().toString(), et_password.getText().toString()), new OnReply() {
            @Override
            public void onReply(JSONObject reply) throws JSONException {
                // Each getString throws if its key is missing. BaseActivity.post turns that into
                // its request-failed alert, and the screen stays open.
                Shared_Preferences.setPrefs(LoginActivity.this, "reg_id", reply.getString("reg_id"));
                Shared_Preferences.setPrefs(LoginActivity.this, "BranchName", reply.getString("BranchName"));
                Shared_Preferences.setPrefs(LoginActivity.this, "FLAGLogin", reply.getString("FLAGLogin"));
                // Only the exact string "1" opens MainActivity. Any other value, including "0" or
                // an empty string, opens DashboardActivity.
                if (reply.getString("FLAGLogin").equals("1")) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(LoginActivity.this, DashboardActivity.class));
                }
                // Takes the login screen out of the back stack, so Back from the home screen does
                // not return to it. StartApp watches isFinishing to know that the login succeeded.
                finish();
            }
        });
    }

    private interface LoginAPI {
        @FormUrlEncoded
        @POST("/login")
        Call<ResponseBody> login(@Field("username") String username, @Field("password") String password);
    }
}
