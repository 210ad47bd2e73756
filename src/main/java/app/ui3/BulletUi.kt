/*
 * Holds static Compose renderers for a dialog-style screen, plus helpers for colors, argument
 * checks, Kotlin-to-Java class lookup, per-view listener holders and building confirm parameters
 * from a payment selection. renderDataDialog and renderLegalDetails turn raw model strings into
 * remembered TextResource and BulletEntry values through prepareText. Both pass them to
 * renderContent, which lays out a scrolling upper column and a fixed lower column and calls
 * renderBullet for each entry; renderBullet calls renderHeaderImage.
 * getPoolingContainerListenerHolder keeps a ListenerHolder in a view tag, creating it on first
 * access, and callPoolingContainerOnRelease reads those holders across a whole view tree. getColor
 * resolves a theme attribute and then hands the result to resolveColor.
 */
package app.ui3

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import androidx.core.view.descendants
import api.SetupFutureUsage
import api.ShippingDetails
import asia.diningcity.android.R
import attributes.AttributeResolver
import bullets.BulletEntry
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import confirm.ConfirmParamsFactory
import confirm.CreateIntentCallback
import confirm.DeferredIntent
import confirm.InitializationMode
import confirm.PaymentIntentMode
import confirm.SetupIntentMode
import formatting.prepareText
import image.RemoteImage
import markup.TextTag
import model.DataDialog
import model.LegalDetails
import payments.PaymentsTheme
import pooling.ListenerHolder
import resources.ImageResource
import resources.LocalImageLoader
import resources.TextResource
import selection.CustomerRequestedSave
import selection.NewPaymentSelection
import selection.PaymentSelection
import selection.SavedPaymentSelection
import text.AnnotatedText
import theme.LocalThemeColors
import java.io.IOException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Every member with a body is in the companion. The five abstract instance members form a separate
 * contract for subclasses, and no companion code calls them.
 */
abstract class BulletUi {

    companion object {

        /**
         * Draws the icon of a bullet, or a small dot when the bullet has no icon.
         */
        @JvmStatic
        @Composable
        fun renderHeaderImage(image: ImageResource?) {
            // Only the remote-image branch uses this modifier: a 16dp box with 2dp of vertical
            // padding. The dot branch builds its own modifier.
            val modifier = Modifier.size(16.dp).padding(vertical = 2.dp, horizontal = 0.dp)
            if (image == null) {
                // The theme color is read here in composable scope, because CompositionLocal
                // values cannot be read inside the Canvas draw lambda.
                val color = LocalThemeColors.current.textPrimary
                // The two paddings shrink the drawing area inside the 16dp box, and drawCircle
                // with default arguments centers the circle in whatever area remains.
                Canvas(Modifier.size(16.dp).padding(6.dp).padding(vertical = 2.dp, horizontal = 0.dp)) {
                    drawCircle(color = color)
                }
            } else {
                // The empty errorContent means a failed load leaves the 16dp slot blank rather
                // than falling back to the dot.
                RemoteImage(image.url, LocalImageLoader.current, null, modifier, errorContent = {})
            }
        }

        /**
         * Renders a bullet: its icon followed by its title and/or content.
         */
        @JvmStatic
        @Composable
        fun renderBullet(bullet: BulletEntry, onClick: (String) -> Unit) {
            Row {
                // A null icon draws the theme-colored dot, so every bullet keeps the same 16dp
                // leading slot plus an 8dp gap.
                renderHeaderImage(bullet.icon)
                Spacer(Modifier.size(8.dp))
                Column {
                    val content = bullet.content
                    val title = bullet.title
                    // There are four cases. Both texts: title in body style, then content in the
                    // smaller detail style. Title only: body style. Content only: body style in
                    // the secondary color. Neither: only the icon is drawn.
                    if (title != null && content != null) {
                        // CLICKABLE spans take the brand color and BOLD spans the emphasized
                        // style, and taps on either text go to the same onClick.
                        AnnotatedText(
                            title,
                            onClick,
                            f_2.N().body.copy(color = f_2.L().textPrimary),
                            annotationStyles = mapOf(
                                TextTag.CLICKABLE to f_2.N().bodyEmphasized.toSpanStyle().copy(color = f_2.L().textBrand),
                                TextTag.BOLD to f_2.N().bodyEmphasized.toSpanStyle().copy(color = f_2.L().textPrimary)
                            )
                        )
                        Spacer(Modifier.size(2.dp))
                        AnnotatedText(
                            content,
                            onClick,
                            f_2.N().detail.copy(color = f_2.L().textSecondary),
                            annotationStyles = mapOf(
                                TextTag.CLICKABLE to f_2.N().detailEmphasized.toSpanStyle().copy(color = f_2.L().textBrand),
                                TextTag.BOLD to f_2.N().detailEmphasized.toSpanStyle().copy(color = f_2.L().textSecondary)
                            )
                        )
                    } else if (title != null) {
                        AnnotatedText(
                            title,
                            onClick,
                            f_2.N().body.copy(color = f_2.L().textPrimary),
                            annotationStyles = mapOf(
                                TextTag.CLICKABLE to f_2.N().bodyEmphasized.toSpanStyle().copy(color = f_2.L().textBrand),
                                TextTag.BOLD to f_2.N().bodyEmphasized.toSpanStyle().copy(color = f_2.L().textPrimary)
                            )
                        )
                    } else if (content != null) {
                        // Content alone keeps the secondary color but uses the larger body style,
                        // unlike the detail style it gets under a title.
                        AnnotatedText(
                            content,
                            onClick,
                            f_2.N().body.copy(color = f_2.L().textSecondary),
                            annotationStyles = mapOf(
                                TextTag.CLICKABLE to f_2.N().bodyEmphasized.toSpanStyle().copy(color = f_2.L().textBrand),
                                TextTag.BOLD to f_2.N().bodyEmphasized.toSpanStyle().copy(color = f_2.L().textSecondary)
                            )
                        )
                    }
                }
            }
        }

        /**
         * Renders a DataDialog's content.
         */
        @JvmStatic
        @Composable
        fun renderDataDialog(dataDialog: DataDialog, onClick: (String) -> Unit, onDismiss: () -> Unit) {
            // Each remember is keyed on its source field, so prepareText reruns only when that
            // field changes, not on every recomposition.
            val title = remember(dataDialog.title) { TextResource(prepareText(dataDialog.title)) }
            val subtitle = remember(dataDialog.subtitle) {
                // A null subtitle stays null, and renderContent then skips it and its 4dp spacer.
                dataDialog.subtitle?.let { TextResource(prepareText(it)) }
            }
            val legalText = remember(dataDialog.legalText) { TextResource(prepareText(dataDialog.legalText)) }
            val footer = remember(dataDialog.footer) {
                dataDialog.footer?.let { TextResource(prepareText(it)) }
            }
            // Keyed on the bullet list itself: any change to the list rebuilds every entry, not
            // just the changed one.
            val bullets = remember(dataDialog.body.bullets) {
                dataDialog.body.bullets.map { bullet ->
                    val icon = bullet.icon?.url?.let { ImageResource(it) }
                    val bulletTitle = bullet.title?.let { TextResource(prepareText(it)) }
                    val bulletContent = bullet.content?.let { TextResource(prepareText(it)) }
                    BulletEntry(bulletTitle, bulletContent, icon)
                }
            }
            // The cta string is passed unchanged, without prepareText, so any markup in it is
            // shown as plain text.
            renderContent(title, subtitle, onClick, bullets, footer, dataDialog.cta, legalText, onDismiss)
        }

        /**
         * Renders a single line of text, dimmed when it is not enabled.
         */
        @JvmStatic
        @Composable
        fun renderText(text: String, modifier: Modifier = Modifier, enabled: Boolean = true) {
            // When enabled is false, the theme text color keeps its RGB and only its alpha is
            // replaced with the value from d_2.L(0).
            val color = PaymentsTheme.colors.textColor
            Text(
                text = text,
                modifier = modifier,
                color = if (!enabled) color.copy(alpha = d_2.L(0)) else color,
                style = MaterialTheme.typography.subtitle1
            )
        }

        /**
         * Renders the content of the legal details screen.
         */
        @JvmStatic
        @Composable
        fun renderLegalDetails(legalDetails: LegalDetails, onClick: (String) -> Unit, onDismiss: () -> Unit) {
            val title = remember(legalDetails.title) { TextResource(prepareText(legalDetails.title)) }
            val legalText = remember(legalDetails.legalText) { TextResource(prepareText(legalDetails.legalText)) }
            val bullets = remember(legalDetails.body.bullets) {
                legalDetails.body.bullets.map { bullet ->
                    val icon = bullet.icon?.url?.let { ImageResource(it) }
                    val bulletTitle = bullet.title?.let { TextResource(prepareText(it)) }
                    val bulletContent = bullet.content?.let { TextResource(prepareText(it)) }
                    BulletEntry(bulletTitle, bulletContent, icon)
                }
            }
            renderContent(title, null, onClick, bullets, null, legalDetails.cta, legalText, onDismiss)
        }

        /**
         * Scrollable title, subtitle and bullets, followed by the notices and the confirm button.
         */
        @JvmStatic
        @Composable
        fun renderContent(
            title: TextResource,
            subtitle: TextResource?,
            onClick: (String) -> Unit,
            bullets: List<BulletEntry>,
            footer: TextResource?,
            cta: String,
            legalText: TextResource,
            onDismiss: () -> Unit
        ) {
            // The scroll state is remembered, so the scroll position survives recomposition of
            // this function.
            val scrollState = rememberScrollState()
            Column {
                // weight(1f, fill = false) lets the upper column shrink to its content when short,
                // and take only the space left when tall. That keeps the lower column on screen.
                // Padding comes after verticalScroll, so the 24dp inset scrolls with the content.
                Column(Modifier.weight(1f, fill = false).verticalScroll(scrollState).padding(24.dp)) {
                    // The title gets an empty style map, so CLICKABLE or BOLD tags in it get no
                    // special styling.
                    AnnotatedText(
                        title,
                        onClick,
                        f_2.N().heading.copy(color = f_2.L().textPrimary),
                        annotationStyles = emptyMap()
                    )
                    if (subtitle != null) {
                        Spacer(Modifier.size(4.dp))
                        // Unlike the bullets, the subtitle styles CLICKABLE spans with the plain
                        // detail style and BOLD spans with detailEmphasized.
                        AnnotatedText(
                            subtitle,
                            onClick,
                            f_2.N().body.copy(color = f_2.L().textPrimary),
                            annotationStyles = mapOf(
                                TextTag.CLICKABLE to f_2.N().detail.toSpanStyle().copy(color = f_2.L().textBrand),
                                TextTag.BOLD to f_2.N().detailEmphasized.toSpanStyle().copy(color = f_2.L().textPrimary)
                            )
                        )
                    }
                    for (bullet in bullets) {
                        // The spacer comes before each bullet, including the first, so there is
                        // always 16dp between the title or subtitle and the first bullet. An empty
                        // list adds nothing.
                        Spacer(Modifier.size(16.dp))
                        renderBullet(bullet, onClick)
                    }
                }
                // The lower column has no top padding, so it sits directly under the scrolling
                // area and never scrolls.
                Column(Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp)) {
                    if (footer != null) {
                        AnnotatedText(
                            footer,
                            onClick,
                            f_2.N().caption.copy(color = f_2.L().textSecondary),
                            annotationStyles = mapOf(
                                TextTag.CLICKABLE to f_2.N().captionEmphasized.toSpanStyle().copy(color = f_2.L().textBrand),
                                TextTag.BOLD to f_2.N().captionEmphasized.toSpanStyle().copy(color = f_2.L().textSecondary)
                            )
                        )
                        // The 12dp gap exists only when a footer is present; otherwise the legal
                        // text starts the lower column.
                        Spacer(Modifier.size(12.dp))
                    }
                    AnnotatedText(
                        legalText,
                        onClick,
                        f_2.N().caption.copy(color = f_2.L().textSecondary),
                        annotationStyles = mapOf(
                            TextTag.CLICKABLE to f_2.N().captionEmphasized.toSpanStyle().copy(color = f_2.L().textBrand),
                            TextTag.BOLD to f_2.N().captionEmphasized.toSpanStyle().copy(color = f_2.L().textSecondary)
                        )
                    )
                    Spacer(Modifier.size(16.dp))
                    // The lambda given to c_2.h only forwards to onDismiss, and the cta string is
                    // its content.
                    c_2.h({ onDismiss() }, Modifier.fillMaxWidth()) {
                        Text(text = cta)
                    }
                }
            }
        }

        /**
         * Appends an element to the builder, using the transform when one is given.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
            // A non-null transform always wins, even for a null element, so it must accept null.
            if (transform != null) {
                builder.append(transform(element))
            } else if (element == null || element is CharSequence) {
                // StringBuilder.append with a null CharSequence appends the four characters
                // "null".
                builder.append(element as CharSequence?)
            } else if (element is Char) {
                builder.append(element)
            } else {
                builder.append(element.toString())
            }
        }

        /**
         * Notifies the release listeners of the view and all of its descendants, last added first.
         */
        @JvmStatic
        fun callPoolingContainerOnRelease(view: View) {
            // The sequence builder makes the walk lazy. It yields the root first, then, only for a
            // ViewGroup, every descendant in the order androidx.core returns them.
            val views = iterator<View> {
                yield(view)
                if (view is ViewGroup) {
                    yieldAll(view.descendants)
                }
            }
            while (views.hasNext()) {
                // getPoolingContainerListenerHolder creates and tags a holder on any visited view
                // that lacks one, so one walk leaves a holder on every view in the tree.
                val listeners = getPoolingContainerListenerHolder(views.next()).listeners
                // Listeners run from the last index down to 0, so the most recently added listener
                // is released first.
                for (i in listeners.lastIndex downTo 0) {
                    listeners[i].onRelease()
                }
            }
        }

        /**
         * Throws IllegalArgumentException when expression is false. The message may be null.
         */
        @JvmStatic
        fun checkArgument(expression: Boolean, message: String?) {
            if (!expression) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkArgumentNonnegative(value: Int) {
            // Zero passes; only negative values throw, and the exception carries no message.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String?) {
            if (reference == null) {
                throw NullPointerException(message)
            }
        }

        /** Scales the alpha of the color by alpha / 255. */
        @JvmStatic
        fun multiplyAlpha(color: Int, alpha: Int): Int {
            // The integer math truncates. For example, a color alpha of 200 with alpha 128 gives
            // 200 * 128 / 255 = 100. Alpha 255 keeps the color's alpha and alpha 0 makes it
            // transparent.
            return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)
        }

        @JvmStatic
        fun requireKey(bundle: Bundle, key: String) {
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Bundle must contain " + key)
            }
        }

        /** Resolves a color theme attribute, falling back to the default value. */
        @JvmStatic
        fun getColor(context: Context, attr: Int, defaultValue: Int): Int {
            // A null result from the resolver skips resolveColor and returns defaultValue.
            val value = AttributeResolver.resolve(attr, context)
            val color: Int? = if (value != null) resolveColor(context, value) else null
            return color ?: defaultValue
        }

        @JvmStatic
        fun javaClassOf(kClass: KClass<*>): Class<*> {
            return (kClass as ClassBasedDeclarationContainer).jClass
        }

        /** Returns the boxed class for primitive types, the class itself otherwise. */
        @JvmStatic
        fun javaObjectTypeOf(kClass: KClass<*>): Class<*> {
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            // Non-primitive classes, including the boxed classes themselves, are returned
            // unchanged. For primitives, Class.getName yields keywords such as "int", which the
            // when maps to boxes.
            if (!jClass.isPrimitive) {
                return jClass
            }
            return when (jClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> jClass
            }
        }

        /** Returns the listener holder stored in the view's tag, creating it when missing. */
        @JvmStatic
        fun getPoolingContainerListenerHolder(view: View): ListenerHolder {
            // R.id.bullet_ui is the resource id of the tag holding the listeners
            var holder = view.getTag(R.id.bullet_ui) as ListenerHolder?
            if (holder == null) {
                // The holder is created lazily and stored under the same tag id, so later calls on
                // this view return the same instance and its listeners accumulate.
                holder = ListenerHolder()
                view.setTag(R.id.bullet_ui, holder)
            }
            return holder
        }

        /**
         * Builds the confirm parameters for a new or a saved payment selection.
         */
        @JvmStatic
        suspend fun createConfirmParams(
            factory: ConfirmParamsFactory,
            initializationMode: InitializationMode,
            paymentSelection: PaymentSelection,
            shipping: ShippingDetails?
        ): Any? {
            // New selections map the save request to setup usage: RequestReuse gives OffSession,
            // RequestNoReuse gives Blank, and NoRequest gives null.
            if (paymentSelection is NewPaymentSelection) {
                val setupFutureUsage = when (paymentSelection.customerRequestedSave) {
                    CustomerRequestedSave.RequestReuse -> SetupFutureUsage.OffSession
                    CustomerRequestedSave.RequestNoReuse -> SetupFutureUsage.Blank
                    CustomerRequestedSave.NoRequest -> null
                }
                val params = paymentSelection.paymentMethodCreateParams
                // Only DeferredIntent uses the factory instance, with its intent configuration and
                // the arguments ordered params, shipping. The two client-secret modes call the
                // static createWithParams with shipping before params.
                return when (initializationMode) {
                    is DeferredIntent -> factory.createForDeferredIntent(
                        initializationMode.intentConfiguration, params, shipping, setupFutureUsage
                    )
                    is PaymentIntentMode -> ConfirmParamsFactory.createWithParams(
                        initializationMode.clientSecret, shipping, params, setupFutureUsage
                    )
                    is SetupIntentMode -> ConfirmParamsFactory.createWithParams(
                        initializationMode.clientSecret, shipping, params, setupFutureUsage
                    )
                }
            }
            // Any selection that is neither new nor saved ends here with an IllegalStateException
            // naming the selection.
            if (paymentSelection !is SavedPaymentSelection) {
                throw IllegalStateException("Attempting to confirm intent for invalid payment selection: $paymentSelection")
            }
            val paymentMethod = paymentSelection.paymentMethod
            // For a saved selection, DeferredIntent always throws. The client-secret modes pass
            // the saved payment method with false as the last argument.
            return when (initializationMode) {
                is DeferredIntent -> throw IllegalStateException(
                    CreateIntentCallback::class.java.simpleName +
                        " must be implemented when using IntentConfiguration with PaymentSheet"
                )
                is PaymentIntentMode -> ConfirmParamsFactory.createWithPaymentMethod(
                    initializationMode.clientSecret, shipping, paymentMethod, false
                )
                is SetupIntentMode -> ConfirmParamsFactory.createWithPaymentMethod(
                    initializationMode.clientSecret, shipping, paymentMethod, false
                )
            }
        }

        /** True when the color is non-zero and its luminance is above one half. */
        @JvmStatic
        fun isColorLight(color: Int): Boolean {
            // The check on 0 returns false without computing luminance. For example, opaque white
            // has luminance 1.0 and is light, while opaque black has 0.0 and is not.
            return color != 0 && ColorUtils.calculateLuminance(color) > 0.5
        }

        /** Composites the overlay color, with its alpha scaled, over the background color. */
        @JvmStatic
        fun layer(backgroundColor: Int, overlayAlpha: Float, overlayColor: Int): Int {
            // overlayAlpha scales the overlay's own alpha before compositing. For example, an
            // opaque overlay with 0.5 gives round(127.5) = 128, a roughly half-transparent overlay
            // over the background.
            return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)),
                backgroundColor
            )
        }

        /** Returns the color referenced by the value, or its raw data when it has no resource id. */
        @JvmStatic
        fun resolveColor(context: Context, value: TypedValue): Int {
            val resourceId = value.resourceId
            // A zero resourceId means the value holds an inline color in data, not a reference to
            // a color resource.
            if (resourceId != 0) {
                return context.getColor(resourceId)
            }
            return value.data
        }
    }

    /**
     * Takes an array of input filters and returns an array; subclasses decide what the result
     * contains.
     */
    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isEnabled(): Boolean

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    /**
     * Both the input and the returned method may be null; subclasses decide how the given method
     * is wrapped.
     */
    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?
}
