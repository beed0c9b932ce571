/*
 * Shows shipments in a RecyclerView, one row each with a detail section that opens and closes.
 * onCreateViewHolder inflates a row, and ShipmentHolder looks up its views and stores the row's
 * context in the adapter. onBindViewHolder fills the row from a Shipment and wires the arrow
 * toggle. It also wires a button that opens UpdateStatusActivity with the shipment's id and
 * status.
 */
package com.cyrafen.expresskourier.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.expresskourier.Activities.UpdateStatusActivity;
import com.cyrafen.expresskourier.Model.Shipment;
import com.cyrafen.expresskourier.R;

import java.util.ArrayList;

public class ShipmentListActivityAdapter  extends RecyclerView.Adapter<ShipmentListActivityAdapter.ShipmentHolder> {
    /**
     * Set by each ShipmentHolder from its item view and later used to start the update activity,
     * so it holds the context of the latest holder.
     */
    private  Context context ;

    /**
     * The constructor keeps the caller's own list object, and getItemCount reads its size
     * directly.
     */
    private ArrayList<Shipment> shipmentArrayList;
    /**
     * Holds only the row most recently inflated in onCreateViewHolder.
     */
    private View itemView;
    private int flag=0;
    private String path ="";
    private String status = "";
    private ProgressDialog progressDialog;
    public ShipmentListActivityAdapter(ArrayList<Shipment> shipmentArrayList , String status) {
        this.shipmentArrayList = shipmentArrayList;
        this.status = status;
    }

    /**
     * An inner class so its constructor can set the adapter's context field, which the update
     * button later uses to start the activity.
     */
    public class ShipmentHolder extends RecyclerView.ViewHolder {
        public TextView tv_consignor_company, tv_service, tv_awbno, tv_amount, tv_consignee_person, tv_origin, tv_destination ,  tv_shipment_date;
        private LinearLayout ll_hide_section;
        private ImageView iv_down_arrow;
        private Button btn_update_status;

        public ShipmentHolder(View view) {
            super(view);
            context = view.getContext();
            tv_awbno = view.findViewById(R.id.tv_awbno);
            tv_amount = view.findViewById(R.id.tv_amount);
            tv_consignee_person = view.findViewById(R.id.tv_consignee_person);
            tv_consignor_company = view.findViewById(R.id.tv_consignor_company);
            tv_origin = view.findViewById(R.id.tv_origin);
            tv_destination = view.findViewById(R.id.tv_destination);
            tv_service = view.findViewById(R.id.tv_service);
            tv_shipment_date = view.findViewById(R.id.tv_shipment_date);
            btn_update_status = view.findViewById(R.id.btn_update_status);
            ll_hide_section = view.findViewById(R.id.ll_hide_section);
            iv_down_arrow = view.findViewById(R.id.iv_down_arrow);
        }
    }

    @Override
    public ShipmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_shipment, parent, false);

        return new ShipmentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ShipmentHolder holder, final int position) {
        final Shipment shipment = shipmentArrayList.get(position);

        holder.tv_awbno.setTypeface(holder.tv_awbno.getTypeface(), Typeface.BOLD);
        holder.tv_amount.setTypeface(holder.tv_amount.getTypeface(), Typeface.BOLD);
        holder.tv_consignee_person.setTypeface(holder.tv_consignee_person.getTypeface(), Typeface.BOLD);
        holder.tv_consignor_company.setTypeface(holder.tv_consignor_company.getTypeface(), Typeface.BOLD);
        holder.tv_origin.setTypeface(holder.tv_origin.getTypeface(), Typeface.BOLD);
        holder.tv_destination.setTypeface(holder.tv_destination.getTypeface(), Typeface.BOLD);
        holder.tv_service.setTypeface(holder.tv_service.getTypeface(), Typeface.BOLD);
        holder.tv_shipment_date.setTypeface(holder.tv_shipment_date.getTypeface(), Typeface.BOLD);

        holder.tv_awbno.setText(shipment.getAWB_no());
        // Builds one address line in the form "address, city-pincode, state, country". For
        // example, the parts A, C, P, S and N give "A, C-P, S, N".
        holder.tv_amount.setText(shipment.getConsignee_address() + ", " + shipment.getConsignee_city() + "-" + shipment.getConsignee_pincode() + ", " + shipment.getConsignee_state() + ", " + shipment.getConsignee_country());
        // Going by the code, this view shows the consignee's person and company, and
        // tv_consignee_person on the next line shows the consignor's.
        holder.tv_consignor_company.setText(shipment.getConsignee_person() + " (" + shipment.getConsignee_company() + ")");
        holder.tv_consignee_person.setText(shipment.getConsignor_person() + " (" + shipment.getConsignor_company() + ")");
        holder.tv_origin.setText(shipment.getOrigin());
        holder.tv_destination.setText(shipment.getDestination());
        holder.tv_service.setText(shipment.getService());
        holder.tv_shipment_date.setText(shipment.getShipment_date());
        // A recycled row starts closed.
        holder.ll_hide_section.setVisibility(View.GONE);
        holder.iv_down_arrow.setRotation(0);
        // Rebound on every bind, so the intent always carries the shipment now shown in this
        // holder.
        holder.btn_update_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UpdateStatusActivity.class);
                // The activity gets the id under "ShipmentID" and the current status under
                // "Status". Those keys must match what the activity reads.
                intent.putExtra("ShipmentID",shipment.getId());
                intent.putExtra("Status",shipment.getStatus());
                context.startActivity(intent);
            }
        });


        holder.iv_down_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens or closes the detail section by its current visibility. The arrow turns
                // 180 degrees when open and back to 0 when closed.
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
        // One row per element of the shared list.
        return shipmentArrayList.size();
    }

}
