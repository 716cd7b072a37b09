/*
 * Draws the shop's entries in Compose: a wide remove-ads row, a tile for a store product, and a
 * general tile built from a ShopInfo. All three put their action in shopButton, which picks a
 * background drawable from a use type and an enabled state and passes it to ActionButton. Store
 * products come in untyped, and ShopInfoText reads their name and price from either billing type.
 * shopItem works out its enabled state from the ShopInfo counts and uses that one state for the
 * button background, the icon and the text colour.
 */
package androidx.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.bean.shop.ShopInfo

/** The texts of a store product (ProductDetails, or SkuDetails from the older query): its name and its price. */
object ShopInfoText {
    /**
     * Tries ProductDetails.name first, then SkuDetails.title; any other object gives an empty
     * string instead of an error.
     */
    fun name(product: Any): String = (product as? ProductDetails)?.name ?: (product as? SkuDetails)?.title ?: ""
    /**
     * Only the one-time purchase offer is read, so a ProductDetails with no such offer falls
     * through to the SkuDetails cast, fails it, and shows an empty price.
     */
    fun price(product: Any): String =
        (product as? ProductDetails)?.oneTimePurchaseOfferDetails?.formattedPrice ?: (product as? SkuDetails)?.price ?: ""
}

/**
 * Lays an icon, a label and a 106dp action slot across a 326dp background whose image scales to
 * fill the width. From shopInfo it uses only the button label.
 */
@Composable
fun noAdItem(shopInfo: Any, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(top = 10.dp, bottom = 4.dp)
            .width(width = 326.dp)
            .paint(
                painter = painterResource(id = R.drawable.ic_shop_long_item),
                contentScale = ContentScale.FillWidth
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        AppImage(
            painter = painterResource(id = R.drawable.ic_ads_remove),
            modifier = Modifier
                .padding(start = 25.dp)
                .width(43.dp)
        )
        // weight(1f) gives the label whatever width the icon and the button slot leave, so a long
        // translation takes space from the label and not from the button.
        Text(
            text = stringResource(id = R.string.remove_ads),
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .weight(1f),
            color = Color(0xFFFFDCB2)
        )
        Box(
            modifier = Modifier
                .padding(end = 18.dp)
                .width(106.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // This branch is chosen by AppStateStore.noAds, not by anything in shopInfo.
            // While it is true, the check icon replaces the button and onClick is unreachable.
            if (AppStateStore.noAds.value) {
                AppImage(
                    painter = painterResource(id = R.drawable.ic_ok_activated),
                    modifier = Modifier
                        .width(27.dp)
                        .align(alignment = Alignment.Center)
                )
            } else {
                // useType 4 picks the video background and sets wrap in ActionButton. No enabled
                // state is passed, so the default true applies and the active drawable is always
                // used.
                shopButton(
                    modifier = Modifier,
                    useType = 4,
                    onClick = onClick
                ) {
                    ResponsiveText(
                        text = ShopInfoText.name(shopInfo),
                        style = LocalTextStyle.current.copy(
                            color = Color(0xFF1E1D2A)
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Builds a 107dp tile for a store product. The background image sits at the top with 40dp of
 * bottom padding, the button is pinned to the bottom end, and a top strip shows a diamond and the
 * formatted price; the button label is the product name.
 */
@Composable
fun purchasingItem(shopInfo: Any, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(top = 4.dp)
            .width(width = 107.dp),
        contentAlignment = Alignment.TopStart
    ) {
        AppImage(
            painter = painterResource(id = R.drawable.ic_shop_short_item),
            modifier = Modifier
                .align(alignment = Alignment.TopCenter)
                .padding(bottom = 40.dp)
                .width(width = 107.dp)
        )
        shopButton(
            modifier = Modifier.align(alignment = Alignment.BottomEnd),
            useType = 3,
            onClick = onClick
        ) {
            ResponsiveText(
                text = ShopInfoText.name(shopInfo),
                style = LocalTextStyle.current.copy(
                    color = Color(0xFF1E1D2A)
                ),
            )
        }
        // A 46dp strip placed 14dp below the tile's top so that it sits over the background image.
        Row(
            modifier = Modifier
                .padding(top = 14.dp)
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .align(alignment = Alignment.TopCenter)
                .height(height = 46.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            AppImage(
                painter = painterResource(id = R.drawable.ic_diamond),
                modifier = Modifier
                    .padding(end = 6.dp)
                    .width(24.dp)
            )
            ResponsiveText(
                modifier = Modifier
                    .padding(bottom = 3.dp),
                text = ShopInfoText.price(shopInfo)
            )
        }
    }
}

/**
 * Wraps ActionButton at a fixed 106dp width. Only the background drawable depends on useType and
 * enabled; the caller supplies the content, which runs in a RowScope.
 */
@Composable
fun shopButton(
    modifier: Modifier,
    useType: Int,
    enabled: State<Boolean> = mutableStateOf(true),
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // useType 2 pays with diamonds, 3 is a purchase, 4 shows a video
    val id = remember(useType, enabled.value) {
        if (enabled.value) {
            when (useType) {
                2 -> R.drawable.ic_shop_btn_diamond
                3 -> R.drawable.ic_shop_btn_purchasing
                else -> R.drawable.ic_shop_btn_video
            }

        } else {
            // This when has only an else branch, so every disabled button shows the same drawable
            // whatever its type.
            when (useType) {
                else -> R.drawable.ic_shop_btn_disenable
            }
        }
    }
    // Only the video type (4) asks ActionButton to wrap its content.
    ActionButton(
        modifier = modifier,
        width = 106.dp,
        wrap = useType == 4,
        imageRes = id,
        onClick = onClick,
        content = content
    )
}

/**
 * Builds a general shop tile. goodsUseType chooses the button background, the leading icon and the
 * price text, while goodsType chooses the reward icon in the top strip.
 */
@Composable
fun shopItem(shopInfo: ShopInfo, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(top = 4.dp)
            .width(width = 107.dp),
        contentAlignment = Alignment.TopStart
    ) {

        AppImage(
            painter = painterResource(id = R.drawable.ic_shop_short_item),
            modifier = Modifier
                .align(alignment = Alignment.TopCenter)
                .padding(bottom = 40.dp)
                .width(width = 107.dp)
        )
        // Held in remember keyed on shopInfo, so the value is set again only when a different
        // ShopInfo arrives. For type 4 it is true while goodsCurNum is below the price as an Int:
        // for example 2 and 5 give true, 5 and 5 give false. A null price is compared with -1, and
        // a conversion that throws gives false through runCatching. Every other type is always
        // enabled.
        val enabled = remember(shopInfo) {
            mutableStateOf(
                when (shopInfo.goodsUseType) {
                    4 -> {
                        runCatching {
                            shopInfo.goodsCurNum < shopInfo.goodsPrice?.toInt() ?: -1
                        }.getOrDefault(false)
                    }

                    else -> true
                }
            )
        }
        // Passes the same state object, so the button background and the content colours stay in
        // step.
        shopButton(
            modifier = Modifier.align(alignment = Alignment.BottomEnd),
            useType = shopInfo.goodsUseType,
            enabled = enabled,
            onClick = onClick
        ) {
            // Diamond-paid items get a diamond icon, and video items get an ad icon that turns
            // grey when disabled. Other types have no leading icon.
            when (shopInfo.goodsUseType) {
                2 -> {
                    AppImage(
                        painter = painterResource(id = R.drawable.ic_diamond_shadow),
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .width(width = 31.dp)
                    )
                }

                4 -> {
                    AppImage(
                        painter = painterResource(id = if (enabled.value) R.drawable.ic_ads else R.drawable.ic_ads_disenable),
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .width(width = 29.dp)
                    )
                }
            }
            // Type 3 shows a dollar price such as "$ 0.99", and type 4 shows progress such as
            // "2/5" (watched over required). Any other type shows the price as it is.
            ResponsiveText(
                modifier = Modifier.padding(bottom = 3.dp),
                text = when (shopInfo.goodsUseType) {
                    3 -> {
                        "$ ${shopInfo.goodsPrice}"
                    }

                    4 -> {
                        "${shopInfo.goodsCurNum}/${shopInfo.goodsPrice}"
                    }

                    else -> {
                        shopInfo.goodsPrice.toString()
                    }
                },
                style = LocalTextStyle.current.copy(
                    color = Color(if (enabled.value) 0xFF1E1D2A else 0xFF616161)
                )
            )
        }
        // The top strip shows the reward: an icon for the goods type followed by the amount.
        Row(
            modifier = Modifier
                .padding(top = 14.dp)
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .align(alignment = Alignment.TopCenter)
                .height(height = 46.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Types 1, 2, 3 and 5 map to gold, diamond, prop and stamina icons, each sized
            // separately. Any other value, 4 included, shows only the text.
            when (shopInfo.goodsType) {
                1 -> {
                    AppImage(
                        painter = painterResource(id = R.drawable.ic_gold),
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .width(26.dp)
                    )
                }

                2 -> {
                    AppImage(
                        painter = painterResource(id = R.drawable.ic_diamond),
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .width(24.dp)
                    )
                }

                3 -> {
                    AppImage(
                        painter = painterResource(id = R.drawable.ic_prop),
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .width(26.dp)
                    )
                }

                5 -> {
                    AppImage(
                        painter = painterResource(id = R.drawable.ic_stamina),
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .width(16.dp)
                    )
                }
            }
            // Shows the granted amount with a plus sign, for example goodsNum 100 gives "+100".
            ResponsiveText(
                modifier = Modifier.padding(bottom = 3.dp),
                text = "+${shopInfo.goodsNum}"
            )
        }

    }
}
