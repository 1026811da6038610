/*
 * Backs a RecyclerView list of campaign offers: position 0 is a header, then one row per entry of
 * visibleItems, then a footer when the footer preference is on. sortItems orders products with
 * compareItems and splices pinnedItems in at their ranks to rebuild visibleItems, which
 * onBindViewHolder then reads. Each row's label and click action depend on the campaign's status.
 * A click either opens DetailActivity or hands the campaign to the shared presenter, whose
 * listener and callback lambdas later rebind that row to a launch or reward-request action.
 */
package nstation.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.mitetix.nstation.ui.activity.DetailActivity;

import res.ColorRes;
import res.DisplayType;
import res.LayoutRes;
import res.StringRes;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import nstation.Constants;
import nstation.CampaignPresenter;

import model.Campaign;
import model.CampaignInfo;

import campaign.view.BenefitClickListener;

public final class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public String summaryText;

    /**
     * Rows shown by the adapter; entry i is drawn at adapter position i + 1 because position 0 is
     * the header.
     */
    public final ArrayList<CampaignInfo> visibleItems = new ArrayList<>();

    /**
     * Source list that sortItems sorts in place before copying it into visibleItems.
     */
    public ArrayList<CampaignInfo> products = new ArrayList<>();

    /**
     * Entries placed at their own 1-based rank after the sorted products are copied; sortItems
     * also sorts this list in place.
     */
    public ArrayList<CampaignInfo> pinnedItems = new ArrayList<>();

    public final CampaignPresenter callbacks;

    public final Context context;

    public final BenefitClickListener  navigator;

    public String selectedKey = null;

    public final int listDisplayType;

    public final boolean footerVisible;

    /**
     * Drawable resource id for the row icon; 0, the default, hides the icon.
     */
    public final int customIconRes;

    public final SharedPreferences preferences;

    public ProductListAdapter(Context _context, CampaignPresenter _callbacks, BenefitClickListener nav) {
        context = _context;
        callbacks =  _callbacks;

        preferences = _context.getSharedPreferences("NStationSDK", Context.MODE_PRIVATE);

        // These preferences are read once here, so a changed setting only takes effect in a newly
        // built adapter.
        listDisplayType = preferences.getInt("PREFER_LIST_DISPLAY_TYPE", DisplayType.defaultType);

        footerVisible = preferences.getBoolean("PREFER_FOOTER_VISIBILITY", true);

        customIconRes =  preferences.getInt("PREFER_CUSTOM_ICON", 0);

        navigator = nav;
    }



    /**
     * An empty list returns 0, so neither header nor footer shows; otherwise the header and
     * optional footer are added, e.g. 5 items with the footer on give 7.
     */
    @Override
    public int getItemCount() {
        if (visibleItems == null) return 0;

        if (visibleItems.size() < 1) return 0;

        if( footerVisible ) {
            return visibleItems.size() + 2;
        } else {
            return visibleItems.size() + 1;
        }
    }

    /**
     * Returns 0 for the header, 3 for the footer, 2 for package rows (campaignType 4) and 1 for
     * other rows; onCreateViewHolder maps these to layouts. With 5 items and the footer on,
     * position 6 is the footer and positions 1 to 5 read entries 0 to 4.
     */
    @Override
    public int getItemViewType(int position) {
        if( position == 0) return 0;
        if( footerVisible && position == visibleItems.size() + 1) return 3;

        CampaignInfo item = visibleItems.get(position - 1);

        if ((item.campaignType == 4) == true) return 2;

        return 1;
    }

    /**
     * Unboxes rank, price and status and calls methods on bannerUrl, so a null in any field it
     * uses throws NullPointerException.
     */
    private int compareItems(String key, CampaignInfo left, CampaignInfo right) {
        Integer rank = left.rank;
        Integer rightRank = right.rank;
        Double price = left.price;
        Double rightPrice = right.price;
        Integer status = left.status;
        Integer rightStatus = right.status;
        String bannerUrl = left.bannerUrl;
        String rightBannerUrl = right.bannerUrl;

        // When exactly one side has status 1, orders by status descending: a status-1 item comes
        // before status 0 but after status 2.
        if((status == 1 && rightStatus != 1) || (status != 1 &&  rightStatus == 1)){
            return rightStatus.compareTo(status);
        };

        if(key.equals(context.getString(StringRes.sortByRank))){
            // Outside the compact display type, an item with a banner sorts before one without,
            // since an empty string compares lower; ties fall back to rank ascending.
            if(listDisplayType != DisplayType.compactType && ((!bannerUrl.isEmpty() && rightBannerUrl.isEmpty()) || (bannerUrl.isEmpty() && !rightBannerUrl.isEmpty()))){
                return rightBannerUrl.compareTo(bannerUrl);
            }else{
                return rank.compareTo(rightRank);
            }
        }
        // The ascending-price key sorts by price low to high; any key that is neither rank nor
        // ascending price sorts high to low.
        if(key.equals(context.getString(StringRes.sortByPriceAsc))){
            return price.compareTo(rightPrice);
        }else{
            return rightPrice.compareTo(price);
        }
    }

    public void sortItems(String sortKey){

        // Collections.sort is stable, so items that compare equal keep their order in products.
        Collections.sort(products, (l, r) -> compareItems(sortKey, l, r));
        visibleItems.clear();
        visibleItems.addAll(products);

        if(!pinnedItems.isEmpty()){
            // Pinned items are inserted in ascending rank so each lands at its 1-based rank
            // without shifting earlier pins. For example, ranks 1 and 3 merged into 5 sorted
            // products end up at positions 1 and 3 of 7. A rank past the current end puts the item
            // at the end; a rank below 1 makes add throw IndexOutOfBoundsException.
            Collections.sort(pinnedItems, ProductListAdapter::compareByRank);
            for (int i = 0; i < pinnedItems.size(); i++) {
                CampaignInfo item = pinnedItems.get(i);
                visibleItems.add(Math.min(item.rank-1, visibleItems.size()), item);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if( holder instanceof FooterViewHolder) {
            return;
        }

        if( holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind();
            return;
        }

        ProductViewHolder item;

        item = (ProductViewHolder) holder;

        CampaignInfo info = visibleItems.get(position-1);

        // Non-package rows in the default display type show the banner when there is one and the
        // icon otherwise; all other rows always show the icon. Both visibilities are set each time
        // because the holder is reused between rows.
        if ((info.campaignType != 4) && listDisplayType == DisplayType.defaultType) {
            if(info.bannerUrl.isEmpty()){
                item.thumbnail.setVisibility(View.GONE);
                item.badgeImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(info.iconUrl).apply(new RequestOptions().transform(new RoundedCorners(20))).into(item.badgeImage);
            }else{
                item.thumbnail.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(info.bannerUrl)) {
                    Glide.with(context)
                            .load(info.bannerUrl)
                            .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.round(14 * context.getResources().getDisplayMetrics().density))))
                            .thumbnail(0.6f)
                            .into(item.thumbnail);
                }
                item.badgeImage.setVisibility(View.GONE);
            }
            item.bottomDivider.setVisibility(View.GONE);
        }else{
            item.thumbnail.setVisibility(View.GONE);
            item.topDivider.setVisibility(View.GONE);
            item.badgeImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(info.iconUrl).apply(new RequestOptions().transform(new RoundedCorners(20))).into(item.badgeImage);
        }

        item.titleView.setText(Html.fromHtml(info.title));

        // A setting of 1 or 2 allows that many optional fraction digits; any other value,
        // including the default -1, formats a whole number with grouping. With 1, 12345.5 becomes
        // "12,345.5"; with the default it rounds half-even to "12,346".
        int priceDecimal = preferences.getInt("PREFER_PRICE_DECIMAL", -1);
        String pattern = "###,###";
        if(priceDecimal == 1) pattern = "###,###.#";
        else if(priceDecimal == 2) pattern = "###,###.##";
        DecimalFormat formatter = new DecimalFormat(pattern);

        String formattedPriceString = formatter.format(info.price);
        String priceFull = String.format(Locale.KOREA,"%s%s", formattedPriceString, info.priceUnit);

        // Package rows show the original price with the price suffix in priceView and the current
        // price in subtitleView.
        if (info.campaignType == 4) {
            String originalPattern = "###,###";
            if(priceDecimal == 1) originalPattern = "###,###.#";
            else if(priceDecimal == 2) originalPattern = "###,###.##";
            DecimalFormat originalFormatter = new DecimalFormat(originalPattern);
            String formattedOriginalPrice = originalFormatter.format(info.originalPrice);
            String beforePriceFull = String.format(Locale.KOREA,"%s%s" + "", formattedOriginalPrice, context.getString(StringRes.priceSuffix));

            item.priceView.setText(beforePriceFull);
            item.labelView.setText(info.buttonText);
            item.subtitleView.setText(priceFull);
            if (customIconRes>0) {
                item.iconView.setVisibility(View.VISIBLE);
                item.iconView.setImageResource(customIconRes);
            } else {
                item.iconView.setVisibility(View.GONE);
            }
        } else {
            int priceColor = ContextCompat.getColor(context, ColorRes.accent);
            // Shows the description followed by a non-breaking space inside a font tag built from
            // the accent color's int value.
            item.priceView.setText(Html.fromHtml(info.description + "<font color=\"" + priceColor + "\"> &nbsp </font>"));
            item.subtitleView.setText(priceFull);
            if (customIconRes>0) {
                item.iconView.setVisibility(View.VISIBLE);
                item.iconView.setImageResource(customIconRes);
            } else {
                item.iconView.setVisibility(View.GONE);
            }
        }
        Campaign campObject = new Campaign(info.adType, info.mediaId, info.campaignId, info.campaignType, info.rewardType, info.title, info.subtitle, info.bannerUrl, info.iconUrl, info.linkUrl, info.packageName, info.description, info.buttonText, info.price, info.priceUnit, info.nstkey, info.status);
        // bmCheck is not a constructor argument, so it is copied separately.
        campObject.bmCheck = info.bmCheck;
        // Status 1 binds the reward-request action, a campaign the presenter lists as joined binds
        // the launch action, and anything else shows the button text and the normal click handler.
        // Package rows already got their label above.
        if(info.status == 1){
            bindStatusMessage(item, campObject, info.nstkey);
        }else if (callbacks.joinedCampaignIds.contains(info.campaignId)) {
            bindRestrictedItem(item, campObject);
        } else {
            if (info.campaignType != 4)  {
                item.labelView.setText(info.buttonText);
            }
            item.root.setOnClickListener(v-> onItemClicked(info, campObject, item, v));
        }
    }


    /**
     * Detail mode 1 opens DetailActivity with the campaign as an extra. Otherwise the presenter's
     * listener and callback are replaced before onCampaignClick, so a later join or claim rebinds
     * this holder; because they are single fields, only the most recently clicked row receives
     * those updates.
     */
    private void onItemClicked(CampaignInfo info, Campaign campaign, ProductViewHolder holder, View v) {

        if(info.detailMode == 1){
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra(Constants.campaignIntentKey, campaign);
            context.startActivity(intent);
        }else{
            callbacks.listener = () -> onJoined(holder, campaign);
            callbacks.callback = (campId, nstkey) -> onClaimable(holder, campaign, campId, nstkey);
            callbacks.onCampaignClick(campaign);
        }
    }

    /**
     * View type 1 and any unrecognized type fall through to the product row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.listHeader, parent, false);
            return new HeaderViewHolder(this, v,context);
        } else if( viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.packageItem, parent, false);
            return new ProductViewHolder(v);
        } else if( viewType == 3){
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.listFooter, parent, false);
            return new FooterViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.productItem, parent, false);
            return new ProductViewHolder(v);
        }
    }

    /**
     * The cast requires the adapter to be built with an Activity context; any other context throws
     * ClassCastException here.
     */
    private void showLaunchDialog(ProductViewHolder holder, Campaign campaign, View v) {
        callbacks.callback = (campId, nstkey) -> onClaimableAfterLaunch(holder, campaign, campId, nstkey);
        callbacks.showLaunchDialog(campaign, (Activity) context);
    }

    private void onJoined(ProductViewHolder holder, Campaign campaign) {
        bindRestrictedItem(holder, campaign);
    }

    private void onClaimable(ProductViewHolder holder, Campaign campaign, int campId, String nstkey) {
        bindStatusMessage(holder, campaign, nstkey);
    }

    private void onClaimableAfterLaunch(ProductViewHolder holder, Campaign campaign, int campId, String nstkey) {
        bindStatusMessage(holder, campaign, nstkey);
    }

    private void requestReward(Campaign campaign, String nstkey, View v) {
        callbacks.requestReward(campaign.campaignId,nstkey);
    }

    public void bindStatusMessage(ProductViewHolder holder, Campaign campaign, String nstkey) {
        // After this, clicking the row requests the reward, passing the key it received.
        holder.labelView.setText(StringRes.statusLabel);
        holder.root.setOnClickListener(v -> requestReward(campaign, nstkey, v));
    }

    /**
     * Clicking then opens the launch dialog, whose callback rebinds the row to the reward-request
     * action through onClaimableAfterLaunch.
     */
    public void bindRestrictedItem(ProductViewHolder holder, Campaign campaign) {
        holder.labelView.setText(StringRes.launchLabel);
        holder.root.setOnClickListener(v -> showLaunchDialog(holder, campaign, v));
    }

    /**
     * Orders by rank ascending; sortItems uses it so pinned items are inserted from the lowest
     * rank up.
     */
    public static int compareByRank(CampaignInfo left, CampaignInfo right) {
        return Integer.valueOf(left.rank).compareTo(right.rank);
    }

    public static String getSummaryText(ProductListAdapter adapter) {
        return adapter.summaryText;
    }

}
