/*
 * Holds the composable content for the history screen's dialogs and empty state. Each object below
 * renders text, or for AsyncImageContent an image scope, and each val wraps one object in a
 * ComposableLambdaInstance under its own fixed integer key. Every content object first tests the
 * incoming change flags and calls skipToGroupEnd when the composer is skipping and the flags show
 * nothing new. Only EmptyHistoryContent builds its own layout node; the others make a single call
 * to TextComponents.text or SubcomposeContent.render. HistoryDialogButtons passes
 * cancelButtonLambda and confirmButtonLambda as its button text.
 */
@file:OptIn(InternalComposeApi::class)

package app.history.screen

import androidx.compose.ui.unit.sp
import alignment.Alignments
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.protobuf.i1_2
import coil.compose.SubcomposeAsyncImageScope
import com.google.android.gms.internal.measurement.w0_2
import com.lorlarix.phonesfree.R
import font.FontWeights
import helpers.KeyHashUpdates
import image.SubcomposeContent
import lambdas.ComposableLambdaInstance
import layout.Arrangements
import layout.ColumnPolicies
import lazylist.ItemScope
import lazylist.parentWidth
import material.TextComponents
import measure.Materializers
import node.UiNode
import runtime.NodeApplier
import runtime.NodeUpdater
import spacing.Spacers
import androidx.compose.ui.text.style.TextAlign
import app.theme.LocalAppColors

internal object HistoryComposables {
    /**
     * HistoryDialogButtons uses this as the Cancel button's text. The key and false go to
     * ComposableLambdaInstance unchanged, and no two vals here share a key.
     */
    val cancelButtonLambda =
        ComposableLambdaInstance(
            2038900870,
            CancelButtonContent,
            false,
        )
    /**
     * Text for the confirm button that HistoryDialogButtons wires to ClearHistoryAction.
     */
    val confirmButtonLambda =
        ComposableLambdaInstance(
            1157012463,
            ConfirmButtonContent,
            false,
        )
    /**
     * Wraps ClearHistoryTitleContent, a Function2 with no scope receiver, unlike the RowScope
     * button contents.
     */
    val clearHistoryTitleLambda =
        ComposableLambdaInstance(
            353983685,
            ClearHistoryTitleContent,
            false,
        )
    /**
     * Renders the same R.string.cancel label as cancelButtonLambda, but under its own key and
     * content object.
     */
    val cancelDialogButtonLambda =
        ComposableLambdaInstance(
            -1644746179,
            CancelDialogButtonContent,
            false,
        )
    /**
     * Same R.string.confirm label as confirmButtonLambda, kept as a separate instance with its own
     * key.
     */
    val confirmDialogButtonLambda =
        ComposableLambdaInstance(
            1264019302,
            ConfirmDialogButtonContent,
            false,
        )
    /**
     * Title for the clear-app-data dialog, with the same size and weight as the clear-history
     * title.
     */
    val clearAppDataTitleLambda =
        ComposableLambdaInstance(
            -1647490372,
            ClearAppDataTitleContent,
            false,
        )
    /**
     * Body text for the clear-app-data dialog; no other content here uses FontWeights.bodyWeight.
     */
    val clearAppDataDescriptionLambda =
        ComposableLambdaInstance(
            -497658085,
            ClearAppDataDescriptionContent,
            false,
        )
    /**
     * Its content takes an ItemScope and lays out a column with a title, a spacer and a
     * description.
     */
    val emptyHistoryLambda =
        ComposableLambdaInstance(
            67526946,
            EmptyHistoryContent,
            false,
        )
    /**
     * Label content for a row button, using R.string.clear_history.
     */
    val clearHistoryButtonLambda =
        ComposableLambdaInstance(
            278920185,
            ClearHistoryButtonContent,
            false,
        )
    /**
     * Label content for a row button, using R.string.clear_app_data.
     */
    val clearAppDataButtonLambda =
        ComposableLambdaInstance(
            879748848,
            ClearAppDataButtonContent,
            false,
        )
    /**
     * This is the only instance whose content takes a coil SubcomposeAsyncImageScope.
     */
    val asyncImageLambda =
        ComposableLambdaInstance(
            -1939616005,
            AsyncImageContent,
            false,
        )

    /**
     * Forwards a SubcomposeAsyncImageScope to SubcomposeContent.render with every optional
     * argument null or zero, so only the scope and its flag bits reach that call.
     */
    object AsyncImageContent : Function3<SubcomposeAsyncImageScope, Composer, Int, Unit> {
        override fun invoke(scope: SubcomposeAsyncImageScope, composer: Composer, intValue: Int) {
            // This is a mutable copy of the incoming flags, which may gain a bit for the scope
            // before the skip test.
            var dirty = intValue
            // Marks whether the scope changed since the last composition.
            if ((dirty and 0xe) == 0) {
                dirty = dirty or (if (composer.changed(scope)) 4 else 2)
            }
            // Example: incoming 16 with an unchanged scope becomes 16 or 2 = 18, and 18 and 0x5b
            // is 18, so a skipping composer jumps to the group end. A changed scope gives 20,
            // which masks to 16 and renders.
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the low scope bits of dirty are passed on as i, not the whole flag value.
                SubcomposeContent.render(
                    scope = scope,
                    painter = null,
                    contentDescription = null,
                    modifier = null,
                    alignment = null,
                    contentScale = null,
                    alpha = 0.0f,
                    colorFilter = null,
                    composer = composer,
                    i = dirty and 0xe,
                    i2 = 127,
                )
            }
        }
    }

    /**
     * Renders R.string.cancel as plain button text, with every style argument null or zero; the
     * RowScope receiver is never read.
     */
    object CancelButtonContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, intValue: Int) {
            // With intValue 16, 16 and 0x51 is 16, so a skipping composer skips; 17 masks to 17
            // and always renders.
            if ((intValue and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComponents.text(
                    text = i1_2.u(
                        R.string.cancel,
                        composer,
                    ),
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    i = 0,
                    i2 = 0,
                    i3 = 131070,
                )
            }
        }
    }

    /**
     * Same shape and arguments as CancelButtonContent, with the R.string.clear_app_data label.
     */
    object ClearAppDataButtonContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, intValue: Int) {
            if ((intValue and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComponents.text(
                    text = i1_2.u(
                        R.string.clear_app_data,
                        composer,
                    ),
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    i = 0,
                    i2 = 0,
                    i3 = 131070,
                )
            }
        }
    }

    /**
     * Same shape and arguments as CancelButtonContent, with the R.string.clear_history label.
     */
    object ClearHistoryButtonContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, intValue: Int) {
            if ((intValue and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComponents.text(
                    text = i1_2.u(
                        R.string.clear_history,
                        composer,
                    ),
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    i = 0,
                    i2 = 0,
                    i3 = 131070,
                )
            }
        }
    }

    /**
     * Matches CancelButtonContent in label, skip test and every argument.
     */
    object CancelDialogButtonContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, intValue: Int) {
            if ((intValue and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComponents.text(
                    text = i1_2.u(
                        R.string.cancel,
                        composer,
                    ),
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    i = 0,
                    i2 = 0,
                    i3 = 131070,
                )
            }
        }
    }

    /**
     * Dialog title from R.string.clear_history_alert_title. Unlike the button labels, it sets a
     * size of 14.sp and uses FontWeights.titleWeight.
     */
    object ClearHistoryTitleContent : Function2<Composer, Int, Unit> {
        /**
         * There is no receiver, so the flags are tested with 0xb. For example, intValue 2 masks to
         * 2 and may skip, while 3 masks to 3 and renders.
         */
        override fun invoke(composer: Composer, intValue: Int) {
            if ((intValue and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComponents.text(
                    text = i1_2.u(
                        R.string.clear_history_alert_title,
                        composer,
                    ),
                    modifier = null,
                    color = 0L,
                    fontSize = 14.sp,
                    fontStyle = null,
                    fontWeight = FontWeights.titleWeight,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    i = 199680,
                    i2 = 0,
                    i3 = 131030,
                )
            }
        }
    }

    /**
     * Renders R.string.confirm with the same plain arguments as the other button labels.
     */
    object ConfirmButtonContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, intValue: Int) {
            if ((intValue and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComponents.text(
                    text = i1_2.u(
                        R.string.confirm,
                        composer,
                    ),
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    i = 0,
                    i2 = 0,
                    i3 = 131070,
                )
            }
        }
    }

    /**
     * Uses the same 14.sp size, titleWeight and flag ints as ClearHistoryTitleContent, with
     * R.string.clear_app_data_alert_title.
     */
    object ClearAppDataTitleContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, intValue: Int) {
            // This is the same 0xb skip test as the clear-history title: only a masked value of 2
            // can skip.
            if ((intValue and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComponents.text(
                    text = i1_2.u(
                        R.string.clear_app_data_alert_title,
                        composer,
                    ),
                    modifier = null,
                    color = 0L,
                    fontSize = 14.sp,
                    fontStyle = null,
                    fontWeight = FontWeights.titleWeight,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    i = 199680,
                    i2 = 0,
                    i3 = 131030,
                )
            }
        }
    }

    /**
     * Matches ConfirmButtonContent in label, skip test and every argument.
     */
    object ConfirmDialogButtonContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, intValue: Int) {
            if ((intValue and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComponents.text(
                    text = i1_2.u(
                        R.string.confirm,
                        composer,
                    ),
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    i = 0,
                    i2 = 0,
                    i3 = 131070,
                )
            }
        }
    }

    /**
     * Builds the empty-history message for an ItemScope. It is a column node holding a title, a 4f
     * spacer and a description, and both texts are centred.
     */
    object EmptyHistoryContent : Function3<ItemScope, Composer, Int, Unit> {
        override fun invoke(itemScope: ItemScope, composer: Composer, intValue: Int) {
            // dirty gains a bit for itemScope only when the low bits under 0xe are empty. For
            // example, 0 with an unchanged scope becomes 2 and with a changed scope becomes 4,
            // while a nonzero low part is kept as given.
            val dirty = if ((intValue and 0xe) == 0) {
                intValue or (if (composer.changed(itemScope)) 4 else 2)
            } else {
                intValue
            }
            // 18 is the only masked value that may skip, for example 16 plus the unchanged-scope
            // bit 2.
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The bare Modifier is kept for the spacer; the column itself uses columnModifier.
                val modifier = Modifier
                // The column's modifier comes from itemScope.parentWidth with 1.0f.
                val columnModifier = itemScope.parentWidth(1.0f)
                val verticalArrangement = Arrangements.columnArrangement
                val horizontalAlignment = Alignments.columnAlignment
                // Emits the column layout node that holds the empty-history texts.
                composer.startReplaceableGroup(-483455358)
                // The measure policy is built from columnArrangement and columnAlignment through
                // the composer, before the node opens.
                val measurePolicy = ColumnPolicies.measurePolicy(verticalArrangement, horizontalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                // The key hash and the locals map are read before the node starts, then written
                // into it below.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = UiNode.create
                // Modifier content is built here, but it only runs at content.invoke, after the
                // node exists.
                val content = Materializers.forModifier(columnModifier)
                // The applier type is checked before any node is emitted; w0_2.l is called only
                // when the applier is not a NodeApplier.
                if (composer.applier !is NodeApplier) {
                    w0_2.l()
                }
                // From here to endNode the composer is inside this node, so every child call below
                // lands in it.
                composer.startReusableNode()
                // inserting is true on the first composition, so a new UiNode is made from the
                // factory; on later passes the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The measure policy and the locals go through the UiNode setters on every pass,
                // not only on insert.
                w0_2.t(composer, measurePolicy, UiNode.setMeasurePolicy)
                w0_2.t(composer, localMap, UiNode.setLocals)
                val setKeyHash = UiNode.setKeyHash
                // The key hash is written only on insert or when the remembered value differs from
                // compoundKeyHash.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    KeyHashUpdates.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                // content receives a NodeUpdater over the same composer, with flags 0.
                content.invoke(NodeUpdater(composer), composer, 0)
                // This opens the children's group, which is the first one closed at the end.
                composer.startReplaceableGroup(2058660585)
                // The title uses FontWeights.headlineWeight and the same TextAlign.Center as the
                // description, so both lines align alike.
                TextComponents.text(
                    text = i1_2.u(
                        R.string.empty_history_title,
                        composer,
                    ),
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = FontWeights.headlineWeight,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = TextAlign.Center,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    i = 196608,
                    i2 = 0,
                    i3 = 130526,
                )
                // This spacer is built on the bare Modifier with 4f, between the title and the
                // description.
                Spacers.spacer(
                    androidx.compose.foundation.layout.f.d(
                        modifier,
                        4f,
                    ),
                    composer,
                )
                // The description reads secondaryText from LocalAppColors through composer.consume
                // on each composition. It keeps the title's centre alignment but not its headline
                // weight.
                TextComponents.text(
                    text = i1_2.u(
                        R.string.empty_history_description,
                        composer,
                    ),
                    modifier = null,
                    color = composer.consume(LocalAppColors).secondaryText.value.toLong(),
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = TextAlign.Center,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    i = 0,
                    i2 = 0,
                    i3 = 130554,
                )
                // The closes run in reverse of the opens: the children's group, the node, then the
                // -1323940314 and -483455358 groups. Dropping or reordering one leaves the
                // composer's groups unbalanced.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }

    /**
     * Dialog body text at 14.sp with FontWeights.bodyWeight; its flag ints match those of the two
     * dialog titles.
     */
    object ClearAppDataDescriptionContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, intValue: Int) {
            // This is the same 0xb test as the titles: a masked value of 2 with a skipping
            // composer skips.
            if ((intValue and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComponents.text(
                    text = i1_2.u(
                        R.string.clear_app_data_alert_description,
                        composer,
                    ),
                    modifier = null,
                    color = 0L,
                    fontSize = 14.sp,
                    fontStyle = null,
                    fontWeight = FontWeights.bodyWeight,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    i = 199680,
                    i2 = 0,
                    i3 = 131030,
                )
            }
        }
    }
}
