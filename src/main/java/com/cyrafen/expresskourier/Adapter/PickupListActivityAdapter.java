/*
 * Shows pickups in a RecyclerView, one row each with a section that opens and closes, and lets the
 * user confirm a pickup. onCreateViewHolder inflates a row, and PickupHolder looks up its views
 * and stores the row's context in the adapter. onBindViewHolder fills the row from a Pickup and
 * wires the confirm button and the arrow toggle. The OK button of the confirm dialog calls
 * UpdateStatus, which posts the request id through the PickupAPI Retrofit interface. On a true
 * result it removes that pickup from the list and redraws the rows.
 */
package com.cyrafen.expresskourier.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.expresskourier.Model.Pickup;
import com.cyrafen.expresskourier.R;
import com.cyrafen.expresskourier.my_library.Constants;
import com.cyrafen.expresskourier.my_library.MyConfig;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class PickupListActivityAdapter  extends RecyclerView.Adapter<PickupListActivityAdapter.PickupHolder> {
    /**
     * Filled in by each PickupHolder from its item view, so it holds the context of the most
     * recently created holder and stays unset until the first one is built.
     */
    private  Context context ;

    /**
     * The constructor keeps the caller's own ArrayList object rather than a copy, so the removal
     * in UpdateStatus also changes the list the caller holds.
     */
    private ArrayList<Pickup> pickupArrayList;
    /**
     * Holds only the view most recently inflated in onCreateViewHolder.
     */
    private View itemView;
    private int flag=0;
    private String path ="";
    private String status = "";
    /**
     * Shared by every UpdateStatus call, and each call replaces it. The callback reads this field
     * when the reply arrives, so it dismisses the dialog that was created last.
     */
    private ProgressDialog progressDialog;
    public PickupListActivityAdapter(ArrayList<Pickup> pickupArrayList , String status) {
        this.pickupArrayList = pickupArrayList;
        this.status = status;
    }

    /**
     * A non-static inner class, so its constructor can write the adapter's context field.
     */
    public class PickupHolder extends RecyclerView.ViewHolder {
        public TextView tv_consignor_company, tv_service, tv_awbno, tv_amount, tv_consignee_person, tv_origin, tv_destination , tv_shipment_date, tv_receiver;
        private LinearLayout ll_hide_section;
        private ImageView iv_down_arrow;
        private Button btn_pickup;

        public PickupHolder(View view) {
            super(view);
            context = view.getContext();
            tv_awbno = view.findViewById(R.id.tv_awbno);
            tv_amount = view.findViewById(R.id.tv_amount);
            tv_consignee_person = view.findViewById(R.id.tv_consignee_person);
            tv_origin = view.findViewById(R.id.tv_origin);
            tv_destination = view.findViewById(R.id.tv_destination);
            tv_shipment_date = view.findViewById(R.id.tv_shipment_date);
            tv_receiver = view.findViewById(R.id.tv_receiver);
            ll_hide_section = view.findViewById(R.id.ll_hide_section);
            iv_down_arrow = view.findViewById(R.id.iv_down_arrow);
            btn_pickup = view.findViewById(R.id.btn_pickup);
        }
    }

    @Override
    public PickupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the row's layout params be read.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_pickup, parent, false);

        return new PickupHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PickupHolder holder, final int position) {
        // The pickup itself, not its position, is passed on to be removed, since the list may
        // change before the server call comes back.
        final Pickup pickup = pickupArrayList.get(position);
        
        // Keeps each view's current typeface family and only adds bold. This runs again on every
        // bind.
        holder.tv_awbno.setTypeface(holder.tv_awbno.getTypeface(), Typeface.BOLD);
        holder.tv_amount.setTypeface(holder.tv_amount.getTypeface(), Typeface.BOLD);
        holder.tv_shipment_date.setTypeface(holder.tv_shipment_date.getTypeface(), Typeface.BOLD);
        holder.tv_consignee_person.setTypeface(holder.tv_consignee_person.getTypeface(), Typeface.BOLD);
        holder.tv_origin.setTypeface(holder.tv_origin.getTypeface(), Typeface.BOLD);
        holder.tv_destination.setTypeface(holder.tv_destination.getTypeface(), Typeface.BOLD);
        holder.tv_receiver.setTypeface(holder.tv_receiver.getTypeface(), Typeface.BOLD);
        
        holder.tv_awbno.setText(pickup.getAWB_no());
        // Despite the view's name, it shows the sender address.
        holder.tv_amount.setText(pickup.getSender_address());
        // The contact and company go on two lines with the company in brackets, so contact A and
        // company B show as "A" then "(B)". A null company shows as "(null)", by Java string
        // concatenation.
        holder.tv_consignee_person.setText(pickup.getSender_contact() + "\n(" + pickup.getSender_company() + ")");
        holder.tv_receiver.setText(pickup.getContact_person() + "\n(" + pickup.getCompany_detail() + ")");
        holder.tv_origin.setText(pickup.getOrigin());
        holder.tv_destination.setText(pickup.getDestination());
        holder.tv_shipment_date.setText(pickup.getPickup_date());
        // A recycled row starts closed.
        holder.ll_hide_section.setVisibility(View.GONE);
        holder.iv_down_arrow.setRotation(0);

        // A new listener replaces the one left from the item this holder showed before. That way
        // the click always acts on the pickup bound now.
        holder.btn_pickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the dialog from the adapter's context field, not from the clicked view.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("Pickup");
                alertDialogBuilder.setMessage("Are you confirm ?");
                // Because it is cancelable, back or a tap outside closes the dialog without
                // sending anything. Only OK calls UpdateStatus.
                alertDialogBuilder.setCancelable(true).setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                UpdateStatus(pickup.getRequest_id(),pickup);
                                dialog.dismiss();
                            }
                        }).setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                AlertDialog alert = alertDialogBuilder.create();
                alert.show();
            }
        });


        holder.iv_down_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next state comes from the section's current visibility. A 180-degree turn of
                // the arrow marks it open, and 0 marks it closed.
                if(holder.ll_hide_section.getVisibility() == View.VISIBLE) {
                    holder.ll_hide_section.setVisibility(View.GONE);
                    holder.iv_down_arrow.setRotation(0);
                } else {
                    holder.ll_hide_section.setVisibility(View.VISIBLE);
                    holder.iv_down_arrow.setRotation(180);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so rows removed in UpdateStatus drop out of the count at once.
        return pickupArrayList.size();
    }

    /**
     * Retrofit interface for one form-encoded POST with a single request_id field. It returns the
     * raw ResponseBody, so UpdateStatus parses the JSON itself.
     */
    public interface PickupAPI {
        @FormUrlEncoded
        @POST("/updatePickupStatus")
        Call<ResponseBody> update(@Field("request_id") String request_id);
    }

    // Marks the pickup as done on the server and removes it from the list on success.
    private void UpdateStatus(String request_id, final Pickup pickup){
        // Shows a spinner before the request starts. The user can cancel the spinner, but the
        // request still goes on and its callback still runs.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getResources().getString(R.string.loading));
        progressDialog.setCancelable(true);
        progressDialog.show();
        // A new API instance is made through MyConfig on every confirm.
        PickupAPI api = MyConfig.getRetrofit("https://parcel-api.example").create(PickupAPI.class);
        Call<ResponseBody> result = api.update(request_id);
        // enqueue sends the request off the main thread. On Android, Retrofit by default delivers
        // these callbacks on the main thread, so they can touch dialogs, toasts and the adapter.
        result.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // On a non-2xx reply body() is null; the NullPointerException is caught by the
                    // last catch, which closes the spinner and tells the user.
                    String output = response.body().string();
                    Log.d("Response", "response=> " + output);
                    JSONObject jsonObject = new JSONObject(output);
                    // The reply must hold both "result" and "reason"; if either is missing a
                    // JSONException is thrown, nothing is removed and the user is told.
                    boolean res = jsonObject.getBoolean("result");
                    String reason = jsonObject.getString("reason");
                    // On success, the server's reason is shown in an alert.
                    // ArrayList.remove(Object) drops the first element equal to this pickup, and
                    // notifyDataSetChanged then rebinds every row.
                    if(res) {
                        Constants.AlertDailogue(reason, context);
                        pickupArrayList.remove(pickup);
                        PickupListActivityAdapter.this.notifyDataSetChanged();
                        progressDialog.dismiss();
                    }else {
                        progressDialog.dismiss();
                        Toast.makeText(context, "" + reason, Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                } catch (IOException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
