/*
 * Renders one of a fixed set of small composable content blocks, chosen by the integer given at
 * construction, each time it is invoked with a Composer and an int of change flags. Most kinds
 * show one French text through ShoppingText.show, several show an IconButton, and one delegates to
 * ListDefaults.ShoppingListContent. One kind builds a settings vector icon into the static
 * IconCache on first use. Every branch uses the same gate: ask the composer whether to run and, if
 * not, skip to the end of the current group. Every call returns Unit.
 */
package app.shopping;

import cache.IconCache;
import common.Catalog;
import graphics.Colors;
import graphics.SolidColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import offsets.OffsetUtils;
import state.Composer;
import symbols.Icons;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathBuilder;
import vector.VectorDefaults;
import widgets.IconButton;
import widgets.ShoppingText;

public final class ActionDialogLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own case, and every other
     * value, negatives included, falls to the default text. The value never changes, so one
     * instance always renders the same block.
     */
    public final int kind;

    /**
     * No range check is made, so any int is accepted and an out-of-range value simply renders the
     * default text.
     */
    public ActionDialogLambda(int kind) {
        this.kind = kind;
    }

    // Each kind renders one fixed composable content block.
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The field is read once into a local. The Composer and the flags arrive as untyped
        // objects and are cast inside each case, so a wrong argument type fails with
        // ClassCastException only after a branch has been chosen.
        int switchingField = this.kind;
        // One Unit instance is shared as the result of every branch, as the Function2 contract
        // requires an object return.
        Unit unit = Unit.INSTANCE;
        // This switch is the only dispatch. Adding a kind means adding a case here with its own
        // gate, skip and return.
        switch (switchingField) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The flags must be a boxed Integer. Unboxing here makes a null second argument
                // throw NullPointerException.
                int changed = (Integer) flagsArg;
                // Only the low two bits decide whether composing is forced. For changed = 2
                // (binary 10) the test is false, leaving the choice to the composer, and for
                // changed = 0 or 3 it is true. changed = 6 also masks to 2 and gives false,
                // because higher bits are ignored.
                boolean mustCompose = (changed & 3) != 2;
                // Bit 0 of the flags is passed as a separate argument next to mustCompose. When
                // shouldExecute returns false, nothing is emitted for this kind in this call.
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // Only the text varies. The other arguments are zeros, nulls and false, and
                    // the trailing ints 6, 0 and 131070 are identical in every text branch, so a
                    // new text kind should copy this argument list exactly.
                    ShoppingText.show("Nettoyer les séances en trop ?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    // Each path that does not execute calls skipToGroupEnd and nothing else. As a
                    // result the branch yields either its full content or a skip, never part of
                    // both.
                    composer.skipToGroupEnd();
                }

                // Returning inside each case means there is no fall-through from one kind into the
                // next.
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // Kind 1 differs from kind 0 only in its string, a pattern repeated for every
                    // text kind below.
                    ShoppingText.show("Vider l’historique ?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // The long sentence is passed whole; any wrapping is left to
                    // ShoppingText.show.
                    ShoppingText.show("Supprimer toutes les séances enregistrées sur tous vos appareils ? Vos listes et produits seront conservés.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // Kind 3 shows a title string with exactly the same arguments as the question
                    // texts, so this call styles it no differently from them.
                    ShoppingText.show("Historique des courses", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                // Kind 4 repeats the same gate inline, writing the bit-0 mask as 1 & changed. The
                // result is identical to the other branches.
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    // The list content receives null as its first argument and 0 as its trailing
                    // int. The incoming flags are not passed on to it.
                    ListDefaults.ShoppingListContent(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // Kinds 5, 7 and 23 all show the icon from Catalog.getIcon() and differ only
                    // in their string, so changing that icon changes all three buttons.
                    IconButton.show(Catalog.getIcon(), "Retirer le filtre ville", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // Kind 6 takes its icon from Icons.share() instead of Catalog, with the same
                    // trailing 48 and 12 as the other icon buttons.
                    IconButton.show(Icons.share(), "Partager la liste", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // This is the same icon as kinds 5 and 23; only the string argument tells
                    // these buttons apart.
                    IconButton.show(Catalog.getIcon(), "Retirer le filtre de liste", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // Kind 8 renders another question text. Text kinds carry no callbacks, so any
                    // response to the question is handled outside this block.
                    ShoppingText.show("Retirer des achats ?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // The static cache is read every time this branch runs. A non-null value skips
                    // the whole path construction below.
                    ImageVector icon = IconCache.settings;
                    // The settings icon is built on first use and cached afterwards.
                    if (icon == null) {
                        // The builder receives its name, size values and defaults once per build.
                        // The path data below is then attached to it as a single filled path.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultTint = VectorDefaults.defaultTint;
                        SolidColor fill = new SolidColor(Colors.DefaultColor);
                        // Commands are applied in order, and most are relative, so each offset
                        // starts from where the previous command ended. Inserting, removing or
                        // reordering one call shifts every point after it.
                        PathBuilder pathBuilder = new PathBuilder();
                        // This first subpath begins at an absolute point and runs until the first
                        // close(). It is one of four closed subpaths, and each starts with an
                        // absolute moveTo.
                        pathBuilder.moveTo(19.43F, 12.98F);
                        pathBuilder.curveToRelative(0.04F, -0.32F, 0.07F, -0.64F, 0.07F, -0.98F);
                        pathBuilder.curveToRelative(0.0F, -0.34F, -0.03F, -0.66F, -0.07F, -0.98F);
                        pathBuilder.lineToRelative(2.11F, -1.65F);
                        pathBuilder.curveToRelative(0.19F, -0.15F, 0.24F, -0.42F, 0.12F, -0.64F);
                        pathBuilder.lineToRelative(-2.0F, -3.46F);
                        pathBuilder.curveToRelative(-0.09F, -0.16F, -0.26F, -0.25F, -0.44F, -0.25F);
                        pathBuilder.curveToRelative(-0.06F, 0.0F, -0.12F, 0.01F, -0.17F, 0.03F);
                        pathBuilder.lineToRelative(-2.49F, 1.0F);
                        pathBuilder.curveToRelative(-0.52F, -0.4F, -1.08F, -0.73F, -1.69F, -0.98F);
                        pathBuilder.lineToRelative(-0.38F, -2.65F);
                        // Within this subpath, this curveTo is the only absolute drawing command;
                        // all the others continue from the current point.
                        pathBuilder.curveTo(14.46F, 2.18F, 14.25F, 2.0F, 14.0F, 2.0F);
                        pathBuilder.horizontalLineToRelative(-4.0F);
                        pathBuilder.curveToRelative(-0.25F, 0.0F, -0.46F, 0.18F, -0.49F, 0.42F);
                        pathBuilder.lineToRelative(-0.38F, 2.65F);
                        pathBuilder.curveToRelative(-0.61F, 0.25F, -1.17F, 0.59F, -1.69F, 0.98F);
                        pathBuilder.lineToRelative(-2.49F, -1.0F);
                        pathBuilder.curveToRelative(-0.06F, -0.02F, -0.12F, -0.03F, -0.18F, -0.03F);
                        pathBuilder.curveToRelative(-0.17F, 0.0F, -0.34F, 0.09F, -0.43F, 0.25F);
                        pathBuilder.lineToRelative(-2.0F, 3.46F);
                        pathBuilder.curveToRelative(-0.13F, 0.22F, -0.07F, 0.49F, 0.12F, 0.64F);
                        pathBuilder.lineToRelative(2.11F, 1.65F);
                        pathBuilder.curveToRelative(-0.04F, 0.32F, -0.07F, 0.65F, -0.07F, 0.98F);
                        pathBuilder.curveToRelative(0.0F, 0.33F, 0.03F, 0.66F, 0.07F, 0.98F);
                        pathBuilder.lineToRelative(-2.11F, 1.65F);
                        pathBuilder.curveToRelative(-0.19F, 0.15F, -0.24F, 0.42F, -0.12F, 0.64F);
                        pathBuilder.lineToRelative(2.0F, 3.46F);
                        pathBuilder.curveToRelative(0.09F, 0.16F, 0.26F, 0.25F, 0.44F, 0.25F);
                        pathBuilder.curveToRelative(0.06F, 0.0F, 0.12F, -0.01F, 0.17F, -0.03F);
                        pathBuilder.lineToRelative(2.49F, -1.0F);
                        pathBuilder.curveToRelative(0.52F, 0.4F, 1.08F, 0.73F, 1.69F, 0.98F);
                        pathBuilder.lineToRelative(0.38F, 2.65F);
                        pathBuilder.curveToRelative(0.03F, 0.24F, 0.24F, 0.42F, 0.49F, 0.42F);
                        pathBuilder.horizontalLineToRelative(4.0F);
                        pathBuilder.curveToRelative(0.25F, 0.0F, 0.46F, -0.18F, 0.49F, -0.42F);
                        pathBuilder.lineToRelative(0.38F, -2.65F);
                        pathBuilder.curveToRelative(0.61F, -0.25F, 1.17F, -0.59F, 1.69F, -0.98F);
                        pathBuilder.lineToRelative(2.49F, 1.0F);
                        pathBuilder.curveToRelative(0.06F, 0.02F, 0.12F, 0.03F, 0.18F, 0.03F);
                        pathBuilder.curveToRelative(0.17F, 0.0F, 0.34F, -0.09F, 0.43F, -0.25F);
                        pathBuilder.lineToRelative(2.0F, -3.46F);
                        pathBuilder.curveToRelative(0.12F, -0.22F, 0.07F, -0.49F, -0.12F, -0.64F);
                        pathBuilder.lineToRelative(-2.11F, -1.65F);
                        // Closing returns to this subpath's start point before the next moveTo
                        // begins a separate contour.
                        pathBuilder.close();
                        // The second subpath starts at an absolute point and is then traced only
                        // with relative lines, cubic curves and one quadratic segment.
                        pathBuilder.moveTo(17.45F, 11.27F);
                        pathBuilder.curveToRelative(0.04F, 0.31F, 0.05F, 0.52F, 0.05F, 0.73F);
                        pathBuilder.curveToRelative(0.0F, 0.21F, -0.02F, 0.43F, -0.05F, 0.73F);
                        pathBuilder.lineToRelative(-0.14F, 1.13F);
                        pathBuilder.lineToRelative(0.89F, 0.7F);
                        pathBuilder.lineToRelative(1.08F, 0.84F);
                        pathBuilder.lineToRelative(-0.7F, 1.21F);
                        pathBuilder.lineToRelative(-1.27F, -0.51F);
                        pathBuilder.lineToRelative(-1.04F, -0.42F);
                        pathBuilder.lineToRelative(-0.9F, 0.68F);
                        pathBuilder.curveToRelative(-0.43F, 0.32F, -0.84F, 0.56F, -1.25F, 0.73F);
                        pathBuilder.lineToRelative(-1.06F, 0.43F);
                        pathBuilder.lineToRelative(-0.16F, 1.13F);
                        pathBuilder.lineToRelative(-0.2F, 1.35F);
                        pathBuilder.horizontalLineToRelative(-1.4F);
                        pathBuilder.lineToRelative(-0.19F, -1.35F);
                        pathBuilder.lineToRelative(-0.16F, -1.13F);
                        pathBuilder.lineToRelative(-1.06F, -0.43F);
                        pathBuilder.curveToRelative(-0.43F, -0.18F, -0.83F, -0.41F, -1.23F, -0.71F);
                        pathBuilder.lineToRelative(-0.91F, -0.7F);
                        pathBuilder.lineToRelative(-1.06F, 0.43F);
                        pathBuilder.lineToRelative(-1.27F, 0.51F);
                        pathBuilder.lineToRelative(-0.7F, -1.21F);
                        pathBuilder.lineToRelative(1.08F, -0.84F);
                        pathBuilder.lineToRelative(0.89F, -0.7F);
                        pathBuilder.lineToRelative(-0.14F, -1.13F);
                        pathBuilder.curveToRelative(-0.03F, -0.31F, -0.05F, -0.54F, -0.05F, -0.74F);
                        // quadToRelative takes one relative control point and one relative end
                        // point, so it has four values where curveToRelative has six.
                        pathBuilder.quadToRelative(0.02F, -0.43F, 0.05F, -0.73F);
                        pathBuilder.lineToRelative(0.14F, -1.13F);
                        pathBuilder.lineToRelative(-0.89F, -0.7F);
                        pathBuilder.lineToRelative(-1.08F, -0.84F);
                        pathBuilder.lineToRelative(0.7F, -1.21F);
                        pathBuilder.lineToRelative(1.27F, 0.51F);
                        pathBuilder.lineToRelative(1.04F, 0.42F);
                        pathBuilder.lineToRelative(0.9F, -0.68F);
                        pathBuilder.curveToRelative(0.43F, -0.32F, 0.84F, -0.56F, 1.25F, -0.73F);
                        pathBuilder.lineToRelative(1.06F, -0.43F);
                        pathBuilder.lineToRelative(0.16F, -1.13F);
                        pathBuilder.lineToRelative(0.2F, -1.35F);
                        pathBuilder.horizontalLineToRelative(1.39F);
                        pathBuilder.lineToRelative(0.19F, 1.35F);
                        pathBuilder.lineToRelative(0.16F, 1.13F);
                        pathBuilder.lineToRelative(1.06F, 0.43F);
                        pathBuilder.curveToRelative(0.43F, 0.18F, 0.83F, 0.41F, 1.23F, 0.71F);
                        pathBuilder.lineToRelative(0.91F, 0.7F);
                        pathBuilder.lineToRelative(1.06F, -0.43F);
                        pathBuilder.lineToRelative(1.27F, -0.51F);
                        // The lowercase f suffix is an ordinary Java float literal, identical in
                        // value to the F form.
                        pathBuilder.lineToRelative(0.7f, 1.21F);
                        pathBuilder.lineToRelative(-1.07F, 0.85F);
                        pathBuilder.lineToRelative(-0.89F, 0.7F);
                        pathBuilder.lineToRelative(0.14F, 1.13F);
                        pathBuilder.close();
                        // The third subpath is one relative cubic followed by three relative
                        // quadratics, starting at 12, 8.
                        pathBuilder.moveTo(12.0F, 8.0F);
                        pathBuilder.curveToRelative(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
                        pathBuilder.quadToRelative(1.79F, 4.0F, 4.0F, 4.0F);
                        pathBuilder.quadToRelative(4.0F, -1.79F, 4.0F, -4.0F);
                        pathBuilder.quadToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
                        pathBuilder.close();
                        // The fourth subpath repeats that one-cubic, three-quadratic pattern with
                        // smaller offsets, starting at 12, 14.
                        pathBuilder.moveTo(12.0F, 14.0F);
                        pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                        pathBuilder.quadToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                        pathBuilder.quadToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                        pathBuilder.quadToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                        pathBuilder.close();
                        // All four subpaths are added as one path sharing the single fill, so they
                        // are filled together rather than as separate shapes.
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill);
                        // The vector is built once from the collected nodes and stored at once, so
                        // later runs reuse this exact instance.
                        icon = builder.build();
                        // The static field is shared by every instance, so the first kind-9 run to
                        // get here fills it for all later runs.
                        IconCache.settings = icon;
                    }

                    // The cached or newly built icon is shown with the same trailing 48 and 12 as
                    // the other icon buttons.
                    IconButton.show(icon, "Paramètres et compte", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // The middle dot is a literal character in the displayed text; nothing here
                    // splits or parses the string.
                    ShoppingText.show("Achats · Choisir un lieu", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    ShoppingText.show("Quels produits avez-vous commandés ?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    ShoppingText.show("Hors sélection", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    ShoppingText.show("Choisir l’article", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // Kind 14 shows a fixed greeting. It takes no parameters, so this block cannot
                    // change its wording.
                    ShoppingText.show("Bienvenue dans vos courses", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    ShoppingText.show("Code d’accès", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    ShoppingText.show("Informations", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    ShoppingText.show("Rechercher", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // Kinds 18 and 19 pair a label with a sample address string. That address is
                    // display text only and is neither opened nor checked here.
                    ShoppingText.show("Lien du produit La Fourche", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    ShoppingText.show("https://lafourche.fr/products/…", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // Kind 20 is the only icon button with a null string argument, and its icon
                    // comes from OffsetUtils.getDefault().
                    IconButton.show(OffsetUtils.getDefault(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // Kind 21 shows a one-word label and reads no state, so it renders the same
                    // text on every run.
                    ShoppingText.show("Tous", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    ShoppingText.show("Modifier les catégories", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // This is the third use of Catalog.getIcon(), next to kinds 5 and 7.
                    IconButton.show(Catalog.getIcon(), "Retirer le filtre magasin", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    ShoppingText.show("Notes", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // Kinds 24, 25 and 28 are short labels of the same shape. Each is a separate
                    // case rather than a shared helper, so their argument lists have to be kept
                    // identical by hand.
                    ShoppingText.show("Nom de la liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    ShoppingText.show("Rechercher un conditionnement", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    // Kind 27 and the default branch both show quantity wording. They are separate
                    // branches, so editing one leaves the other unchanged.
                    ShoppingText.show("Quantité", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    ShoppingText.show("Note pour cette liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            // This branch is reached for any kind other than 0 through 28, so an unexpected value
            // renders this text instead of throwing.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                boolean mustCompose = (changed & 3) != 2;
                if (composer.shouldExecute(changed & 1, mustCompose)) {
                    ShoppingText.show("Quantité totale à conserver", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                // Every branch, including this one, returns the same Unit, so the result never
                // shows which kind ran.
                return unit;
            }
        }
    }
}
