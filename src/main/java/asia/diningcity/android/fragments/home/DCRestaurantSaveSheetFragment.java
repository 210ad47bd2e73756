/*
 * A bottom sheet with two buttons for adding or removing a restaurant from favourites and from the
 * wish list. Each button's label reflects the current state given to getInstance, and taps and the
 * sheet's dismissal are reported to a DCRestaurantSaveSheetListener. The sheet does not dismiss
 * itself or change any state on a tap; the listener decides what happens.
 */
package asia.diningcity.android.fragments.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import asia.diningcity.android.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DCRestaurantSaveSheetFragment extends BottomSheetDialogFragment {

    View rootView;
    Boolean addedToFavourites;
    Boolean addedToWishList;
    DCRestaurantSaveSheetListener listener;
    TextView favoriteButton;
    TextView wishlistButton;

    /**
     * The flags are kept both in fields and in the arguments bundle; putBoolean unboxes them, so a
     * null flag fails here.
     */
    public static DCRestaurantSaveSheetFragment getInstance(@NonNull Boolean addedToFavourites, @NonNull Boolean addedToWishList, DCRestaurantSaveSheetListener listener) {
        DCRestaurantSaveSheetFragment instance = new DCRestaurantSaveSheetFragment();
        instance.addedToFavourites = addedToFavourites;
        instance.addedToWishList = addedToWishList;
        // The listener is held only in a field, so a sheet that has lost it ignores taps and
        // dismissal, as the null checks allow.
        instance.listener = listener;
        Bundle args = new Bundle();
        args.putBoolean("addedToFavourites", addedToFavourites);
        args.putBoolean("addedToWishList", addedToWishList);
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            Bundle args = getArguments();
            // The flags are read back from the arguments, so the labels come out right even when
            // the fields were never set on this instance.
            if (args != null) {
                addedToFavourites = args.getBoolean("addedToFavourites");
                addedToWishList = args.getBoolean("addedToWishList");
            }
            rootView = inflater.inflate(R.layout.fragment_restaurant_save_sheet, container, false);

            favoriteButton = rootView.findViewById(R.id.favoriteButton);
            favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFavoriteButtonClicked();
                    }
                }
            });
            // An already added restaurant gets the remove label, otherwise the add label; the wish
            // list button below follows the same rule.
            favoriteButton.setText(addedToFavourites ? getString(R.string.restaurant_remove_favourite) : getString(R.string.restaurant_add_favourite));

            wishlistButton = rootView.findViewById(R.id.wishlistButton);
            wishlistButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onWishListButtonClicked();
                    }
                }
            });
            wishlistButton.setText(addedToWishList ? getString(R.string.restaurant_remove_wishlist) : getString(R.string.restaurant_add_wishlist));
        } else {
            // The kept view is detached from any earlier container, since a View can have only one
            // parent.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is told only after the base dismissal has run, for any cause of dismissal,
        // not just the buttons.
        super.onDismiss(dialog);

        if (listener != null) {
            listener.onDialogDismiss();
        }
    }

    public interface DCRestaurantSaveSheetListener {
        void onFavoriteButtonClicked();
        void onWishListButtonClicked();
        void onDialogDismiss();
    }
}
