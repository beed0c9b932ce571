/*
 * Shows NewShipment records as expandable rows and opens AddShipmentActivity for the tapped one.
 * onCreateViewHolder inflates a row, and its holder stores that view's context in the adapter,
 * which the button and row listeners later use. onBindViewHolder builds the display strings from
 * several getters and collapses the extra section. It also wires three listeners: the arrow
 * toggle, a button that only shows a short toast, and a row tap that passes the whole list plus
 * this row's index to the next screen.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.expresskourier.Activities.AddShipmentActivity;
import com.cyrafen.expresskourier.Model.NewShipment;
import com.cyrafen.expresskourier.R;

import java.util.ArrayList;

public class NewShipmentListActivityAdapter extends RecyclerView.Adapter<NewShipmentListActivityAdapter.ShipmentHolder> {
    private int flag = 0;
    private String path = "",  status = "";
    /**
     * Null until the first ShipmentHolder is created; each holder then replaces it with its view's
     * context, which the toast and startActivity use.
     */
    private Context context;
    /**
     * Held by reference and passed whole to AddShipmentActivity on a row tap.
     */
    private ArrayList<NewShipment> shipmentArrayList;
    private View itemView;
    private ProgressDialog progressDialog;

    // Constructor of the class
    public NewShipmentListActivityAdapter(ArrayList<NewShipment> shipmentArrayList, String status) {
        this.shipmentArrayList = shipmentArrayList;
        this.status = status;
    }

    @NonNull
    @Override
    public NewShipmentListActivityAdapter.ShipmentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, since RecyclerView attaches the row itself.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_new_shipment, parent, false);
        return new NewShipmentListActivityAdapter.ShipmentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ShipmentHolder holder, int position) {
        final NewShipment shipment = shipmentArrayList.get(position);

        holder.tv_awbno.setTypeface(holder.tv_awbno.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_amount.setTypeface(holder.tv_amount.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_consignee_person.setTypeface(holder.tv_consignee_person.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_consignor_company.setTypeface(holder.tv_consignor_company.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_origin.setTypeface(holder.tv_origin.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_destination.setTypeface(holder.tv_destination.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_service.setTypeface(holder.tv_service.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_shipment_date.setTypeface(holder.tv_shipment_date.getTypeface(), Typeface.BOLD);  //to make values in textview bold text

        holder.tv_awbno.setText(shipment.getAWB_no());
        // Joins five consignee getters as address, city-pincode, state, country; for parts A to E
        // the text reads A, B-C, D, E, and a null part prints as null.
        holder.tv_amount.setText(shipment.getConsignee_address() + ", " + shipment.getConsignee_city() + "-" + shipment.getConsignee_pincode()
                + ", " + shipment.getConsignee_state() + ", " + shipment.getConsignee_country());
        // The view named tv_consignor_company shows the consignee person and company, and
        // tv_consignee_person below shows the consignor's, each as person (company).
        holder.tv_consignor_company.setText(shipment.getConsignee_person() + " ("+ shipment.getConsignee_company()+")");
        holder.tv_consignee_person.setText(shipment.getConsignor_person() +" ("+ shipment.getConsignor_company() + ")");
        holder.tv_origin.setText(shipment.getOrigin());
        holder.tv_destination.setText(shipment.getDestination());
        holder.tv_service.setText(shipment.getService());
        holder.tv_shipment_date.setText(shipment.getShipment_date());

        holder.btn_update_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the context field set by the holder; no request is made.
                Toast.makeText(context, "Comming Soon   ", Toast.LENGTH_SHORT).show();
            }
        });

        // The section is collapsed and the arrow turned back on bind so recycled rows do not stay
        // expanded.
        holder.ll_hide_section.setVisibility(View.GONE);
        holder.iv_down_arrow.setRotation(0);
        holder.iv_down_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open section closes with the arrow back at 0 degrees, and a closed one opens
                // with it turned 180 degrees.
                if (holder.ll_hide_section.getVisibility() == View.VISIBLE) {
                    holder.ll_hide_section.setVisibility(View.GONE);
                    holder.iv_down_arrow.setRotation(0);
                } else {
                    holder.ll_hide_section.setVisibility(View.VISIBLE);
                    holder.iv_down_arrow.setRotation(180);
                } } });

        // A listener set on each bind replaces the previous one, so a recycled row opens with its
        // current data.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag and Auto are sent as the string 1, POS as an int and ShipmentList as a
                // parcelable list, which requires NewShipment to be Parcelable for this to
                // compile.
                Intent intent = new Intent(context, AddShipmentActivity.class);
                intent.putExtra("Flag", "1");
                // POS is the index this row was bound at, matching the shipment's place in
                // ShipmentList at that time.
                intent.putExtra("POS", position);
                intent.putExtra("Auto", "1");
                intent.putParcelableArrayListExtra("ShipmentList", shipmentArrayList);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return shipmentArrayList.size();
    }

    //view holder class
    public class ShipmentHolder extends RecyclerView.ViewHolder {
        public TextView tv_awbno, tv_amount, tv_consignee_person, tv_consignor_company, tv_origin, tv_destination, tv_service,  tv_shipment_date;
        private ImageView iv_down_arrow;
        private LinearLayout ll_hide_section;
        private Button btn_update_status;

        public ShipmentHolder(View view) {
            super(view);
            // Every holder overwrites the adapter-wide context with its own view's context.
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
}
