package com.cyrafen.expresskourier.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.expresskourier.Model.ManifestShipment;
import com.cyrafen.expresskourier.R;
import com.cyrafen.expresskourier.my_library.Constants;
import com.cyrafen.expresskourier.my_library.MyConfig;
import com.cyrafen.expresskourier.my_library.Shared_Preferences;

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

/**
 * RecyclerView adapter for the shipments of a single manifest. Every delete is sent for the
 * manifestID given to the constructor.
 */
public class ManifestShipmentListActivityAdapter extends RecyclerView.Adapter<ManifestShipmentListActivityAdapter.ShipmentHolder> {
    private int flag = 0;
    private String path = "",manifestID = "";
    private Context context;
    private ArrayList<ManifestShipment> shipmentArrayList;
    private View itemView;
    private ProgressDialog progressDialog;

    // Constructor of the class
    public ManifestShipmentListActivityAdapter(ArrayList<ManifestShipment> shipmentArrayList, String manifestID) {
        this.shipmentArrayList = shipmentArrayList;
        this.manifestID = manifestID;
    }

    @NonNull
    @Override
    public ManifestShipmentListActivityAdapter.ShipmentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_manifest_shipment, parent, false);
        return new ShipmentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShipmentHolder holder, int position) {
        final ManifestShipment shipment = shipmentArrayList.get(position);

        holder.tv_awbno.setTypeface(holder.tv_awbno.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_status.setTypeface(holder.tv_status.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_consignee_person.setTypeface(holder.tv_consignee_person.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        // The typeface is copied from tv_consignee_person.
        holder.tv_receiver.setTypeface(holder.tv_consignee_person.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_origin.setTypeface(holder.tv_origin.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_destination.setTypeface(holder.tv_destination.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_shipment_date.setTypeface(holder.tv_shipment_date.getTypeface(), Typeface.BOLD);  //to make values in textview bold text

        holder.tv_awbno.setText(shipment.getAWB_no());
        holder.tv_status.setText(shipment.getStatus());
        holder.tv_consignee_person.setText(shipment.getCustomer_name());
        holder.tv_receiver.setText(shipment.getConsignee_person());
        holder.tv_origin.setText(shipment.getOrigin());
        holder.tv_destination.setText(shipment.getDestination());
        holder.tv_shipment_date.setText(shipment.getShipment_date());

        holder.iv_delete_drsshipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shipment itself, not its position, is later removed, since the list may change
                // while the request is in flight.
                deleteManifestShipment(manifestID,shipment.getShipment_id(),shipment);
            }
        });

        // The section is collapsed and the arrow turned back on each bind so recycled rows start
        // closed.
        holder.ll_hide_section.setVisibility(View.GONE);
        holder.iv_down_arrow.setRotation(0);
        holder.iv_down_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.ll_hide_section.getVisibility() == View.VISIBLE) {
                    holder.ll_hide_section.setVisibility(View.GONE);
                    holder.iv_down_arrow.setRotation(0);
                } else {
                    holder.ll_hide_section.setVisibility(View.VISIBLE);
                    holder.iv_down_arrow.setRotation(180);
                } } });
    }

    @Override
    public int getItemCount() {
        return shipmentArrayList.size();
    }

    //view holder class
    public class ShipmentHolder extends RecyclerView.ViewHolder {
        public TextView tv_awbno, tv_status, tv_consignee_person, tv_receiver, tv_origin, tv_destination, tv_shipment_date;
        private ImageView iv_down_arrow, iv_delete_drsshipment;
        private LinearLayout ll_hide_section;

        public ShipmentHolder(View view) {
            super(view);
            // The adapter keeps the context of the most recently created holder's view.
            // deleteManifestShipment needs this context for its dialog, its alert and its
            // preference reads.
            context = view.getContext();
            tv_awbno = view.findViewById(R.id.tv_awbno);
            tv_status = view.findViewById(R.id.tv_status);
            tv_consignee_person = view.findViewById(R.id.tv_consignee_person);
            tv_receiver = view.findViewById(R.id.tv_receiver);
            tv_origin = view.findViewById(R.id.tv_origin);
            tv_destination = view.findViewById(R.id.tv_destination);
            tv_shipment_date = view.findViewById(R.id.tv_shipment_date);
            ll_hide_section = view.findViewById(R.id.ll_hide_section);
            iv_down_arrow = view.findViewById(R.id.iv_down_arrow);
            iv_delete_drsshipment = view.findViewById(R.id.iv_delete_drsshipment);

        }
    }

    public interface DeleteAPI {
        @FormUrlEncoded
        @POST("/app_delete_mainfest_shipment")
        Call<ResponseBody> delete(
                @Field("mainfest_id") String mainfest_id,
                @Field("shipment_id") String shipment_id,
                @Field("branch_id") String branch_id,
                @Field("branch_name") String branch_name);
    }

    /**
     * Deletes one shipment from the manifest on the server. On success it shows the server's
     * message and removes the row in place.
     */
    private void deleteManifestShipment(String manifestId, String shipmentID, final ManifestShipment shipment) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getResources().getString(R.string.loading));
        progressDialog.setCancelable(true);
        progressDialog.show();

        DeleteAPI service = MyConfig.getRetrofit("https://parcel-service.example").create(DeleteAPI.class);
        // The branch_id field is filled from the "reg_id" preference.
        Call<ResponseBody> result = service.delete(manifestId, shipmentID, Shared_Preferences.getPrefs(context, "reg_id"), Shared_Preferences.getPrefs(context, "BranchName"));
        result.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null on an error reply. The resulting exception is caught below,
                    // which dismisses the progress dialog and tells the user.
                    String output = response.body().string();
                    Log.d("Response", "response=> " + output);
                    JSONObject jsonObject = new JSONObject(output);
                    // The reply must hold a boolean "status" and a string "message". If either is
                    // missing, a JSONException is caught below.
                    boolean res = jsonObject.getBoolean("status");
                    String reason = jsonObject.getString("message");
                    if (res) {
                        Constants.AlertDailogue(reason,context);
                        // The item is removed from the list, and then the whole list is redrawn.
                        shipmentArrayList.remove(shipment);
                        notifyDataSetChanged();

                        progressDialog.dismiss();
                    } else {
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
