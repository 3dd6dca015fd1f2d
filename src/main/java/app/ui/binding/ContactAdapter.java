/*
 * Shows a list of contacts in a RecyclerView, with each row loading the contact's portrait through
 * Glide and offering a remove button. The adapter owns the list and changes it only through
 * addContact and removeContact, each of which redraws every row. The remove button does not touch
 * the list itself; it reports the bound contact to the controller with false, and removal is left
 * to whoever handles that call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatro.base.kit.ResourcesKit;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
    /**
     * Receives the updateSelection call from every row's remove button.
     */
    public ContactActionHandler controller;
    public List<UserItemData> contacts;

    public ContactAdapter(ContactActionHandler controller) {
        this.controller = controller;
        this.contacts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public void addContact(UserItemData contact) {
        contacts.add(contact);
        // Redraws all rows, not just the inserted one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        UserItemData contact = contacts.get(position);
        holder.bind(contact);
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourcesKit.Layout.item_contact, parent, false);
        return new ContactViewHolder(view);
    }

    public void removeContact(UserItemData contact) {
        // Removes the first element equal to the contact. If the contact is absent, the list stays
        // the same, but every row is still redrawn.
        contacts.remove(contact);
        notifyDataSetChanged();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder{
        /**
         * Set by bind so that the click handler reports the contact shown now, since holders are
         * reused for other positions.
         */
        public UserItemData contact;
        public ShapeableImageView avatar;
        public AppCompatImageView removeButton;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(ResourcesKit.ViewIds.iv_avatar);
            removeButton = itemView.findViewById(ResourcesKit.ViewIds.iv_remove);
            // The listener is attached once per holder and reads the contact at click time, so it
            // follows every rebind.
            removeButton.setOnClickListener(v-> onRemoveClick(v));
        }

        private void onRemoveClick(View view) {
            controller.updateSelection(contact, false);
        }

        public void bind(UserItemData item) {
            this.contact = item;
            // Loading into a view that is being reused replaces that view's earlier Glide request.
            // The placeholder shows until the portrait arrives.
            Glide.with(avatar)
                    .load(item.getUserInfo().portrait)
                    .placeholder(ResourcesKit.Drawable.ic_default_avatar)
                    .into(avatar);
        }
    }
}
