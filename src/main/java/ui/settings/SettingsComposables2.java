/*
 * Holds the family tab's shared composable lambda objects as static fields. Each is built once
 * during class initialization with composableLambdaInstance from a fixed key, tracked set to false
 * and a lambda body. Call sites can then reuse the same objects across compositions. The class is
 * abstract and has only static fields, so it serves as a holder and is never instantiated.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambda instances of the family tab; field order follows the lambda numbering.
 */
public abstract class SettingsComposables2 {
    /**
     * Each key must stay unique among these fields, because Compose uses it to identify the
     * lambda's group.
     */
    public final static ComposableLambda settingsLambdaA = ComposableLambdaKt.composableLambdaInstance(1180159202, false, EditorDetails.familyTabLambda1);
    public final static ComposableLambda settingsLambdaB = ComposableLambdaKt.composableLambdaInstance(64997385, false, AssetEditViewModel.familyTabLambda2);
    public final static ComposableLambda settingsLambdaC = ComposableLambdaKt.composableLambdaInstance(-1461649241, false, AssetEditViewModel.familyTabLambda3);
    public final static ComposableLambda settingsLambdaD = ComposableLambdaKt.composableLambdaInstance(1582320534, false, AssetEditViewModel.familyTabLambda4);
    public final static ComposableLambda settingsLambdaE = ComposableLambdaKt.composableLambdaInstance(1669520430, false, EditorDetails.familyTabLambda5);
    public final static ComposableLambda settingsLambdaF = ComposableLambdaKt.composableLambdaInstance(1024608471, false, EditorDetails.familyTabLambda6);
    /**
     * The key -1929563417 is repeated in RemoveMemberIconLambda's traceEventStart call, so the two
     * must change together.
     */
    public final static ComposableLambda settingsLambdaG = ComposableLambdaKt.composableLambdaInstance(-1929563417, false, RemoveMemberIconLambda.INSTANCE);
    public final static ComposableLambda settingsLambdaH = ComposableLambdaKt.composableLambdaInstance(-796440630, false, DeleteButtonLabel.INSTANCE);
    public final static ComposableLambda settingsLambdaI = ComposableLambdaKt.composableLambdaInstance(-226168824, false, CancelButtonLabel2.INSTANCE);
    public final static ComposableLambda settingsLambdaJ = ComposableLambdaKt.composableLambdaInstance(1374631971, false, RemoveParticipantTextSingleton.INSTANCE);
    public final static ComposableLambda settingsLambdaK = ComposableLambdaKt.composableLambdaInstance(756603912, false, AssetEditViewModel.familyTabLambda11);
    public final static ComposableLambda settingsLambdaL = ComposableLambdaKt.composableLambdaInstance(-1788970003, false, AssetEditViewModel.familyTabLambda12);
    public final static ComposableLambda settingsLambdaM = ComposableLambdaKt.composableLambdaInstance(-921497944, false, LogoutButtonContent2.instance);
    public final static ComposableLambda settingsLambdaN = ComposableLambdaKt.composableLambdaInstance(1603997738, false, CancelButtonContent3.instance);
    /**
     * The key matches the one traced inside LeaveFamilyLabelLambda.
     */
    public final static ComposableLambda settingsLambdaO = ComposableLambdaKt.composableLambdaInstance(1490542703, false, LeaveFamilyLabelLambda.INSTANCE);
    public final static ComposableLambda settingsLambdaP = ComposableLambdaKt.composableLambdaInstance(605806896, false, EditorDetails.familyTabLambda16);
    public final static ComposableLambda settingsLambdaQ = ComposableLambdaKt.composableLambdaInstance(1112370112, false, TransferButtonLabel.instance);
    public final static ComposableLambda settingsLambdaR = ComposableLambdaKt.composableLambdaInstance(-1023513090, false, CancelButtonContent4.instance);
    /**
     * The key matches the one traced inside TransferOwnershipLabelLambda.
     */
    public final static ComposableLambda settingsLambdaS = ComposableLambdaKt.composableLambdaInstance(1543214873, false, TransferOwnershipLabelLambda.INSTANCE);
    public final static ComposableLambda settingsLambdaT = ComposableLambdaKt.composableLambdaInstance(-1945011175, false, EditorDetails.familyTabLambda20);
    public final static ComposableLambda settingsLambdaU = ComposableLambdaKt.composableLambdaInstance(-1760867912, false, EditorDetails.familyTabLambda21);
    public final static ComposableLambda settingsLambdaV = ComposableLambdaKt.composableLambdaInstance(-193412433, false, EditorDetails.familyTabLambda22);
    /**
     * Bodies come from several holder classes and singletons, and only the keys and order tie them
     * to these fields.
     */
    public final static ComposableLambda settingsLambdaW = ComposableLambdaKt.composableLambdaInstance(86228739, false, AssetEditViewModel.familyTabLambda23);
}
