/*
 * Groups three no-argument actions on the reward editor state held in the view model's _effects
 * flow, and index picks which one runs. Index 0 validates and submits an open editor. Index 1
 * replaces whatever state is there with CreateEditorClosed. Any other index opens a fresh editor,
 * but only when the current age group's canAccess() returns true. Validation errors are shown by
 * writing back a copy of CreateEditorOpen that carries a message, so the editor stays open with
 * the user's input intact.
 */
package rewards;

import app.functions.ZeroArgFunction;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import ru.drabetra.klubochek.data.models.CreateRewardRequest;

/**
 * One action per index. 0 submits the reward form, 1 sets the create-editor state, and any other
 * index opens a blank form for age groups other than child only.
 */
public final class RewardSubmitAction implements ZeroArgFunction {
    public final int index;
    public final RewardsViewModel viewModel;

    public RewardSubmitAction(RewardsViewModel rewardsViewModel, int i) {
        this.index = i;
        this.viewModel = rewardsViewModel;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        switch (this.index) {
            case 0:
                RewardsViewModel rewardsViewModel = this.viewModel;
                MutableStateFlow effects = rewardsViewModel._effects;
                Object obj = effects.getValue();
                // If the editor is not open, submit does nothing and returns.
                CreateEditorOpen createFamilyViewModel = obj instanceof CreateEditorOpen ? (CreateEditorOpen) obj : null;
                if (createFamilyViewModel != null) {
                    RewardForm rewardForm = createFamilyViewModel.form;
                    // The blank-title check comes first, so a blank title with cost 0 reports only
                    // the title message.
                    if (StringsKt.isBlank(rewardForm.title)) {
                        effects.setValue(createFamilyViewModel.copy(rewardForm, "Введите название награды"));
                    } else if (rewardForm.costRp >= 1 && rewardForm.costRp <= 10000) {
                        // The title is trimmed before sending, so "  Кино  " is sent as "Кино".
                        // Costs of 1 and 10000 are both accepted, while 0 and 10001 fall through
                        // to the cost message.
                        CreateRewardRequest createRewardRequest = new CreateRewardRequest(StringsKt.trim((CharSequence) rewardForm.title).toString(), rewardForm.emoji, rewardForm.costRp);
                        new CreateRewardFlow(rewardsViewModel, createRewardRequest, createFamilyViewModel).invoke();
                    } else {
                        effects.setValue(createFamilyViewModel.copy(rewardForm, "Стоимость — от 1 до 10 000 RP"));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                RewardsViewModel rewardsViewModel2 = this.viewModel;
                CreateEditorState createEditorState = CreateEditorClosed.INSTANCE;
                MutableStateFlow effects2 = rewardsViewModel2._effects;
                // Closes the editor.
                effects2.setValue(createEditorState);
                return Unit.INSTANCE;
            default:
                RewardsViewModel rewardsViewModel3 = this.viewModel;
                if (rewardsViewModel3.currentAgeGroup().canAccess()) {
                    // The new form starts with an empty title, a random emoji from DEFAULT_EMOJIS
                    // and a cost of 10, which is inside the accepted range, and with a null
                    // message.
                    CreateEditorOpen createFamilyViewModel2 = new CreateEditorOpen(new RewardForm("", (String) CollectionsKt.random(RewardsViewModel.DEFAULT_EMOJIS, Random.Default), 10), null);
                    MutableStateFlow effects3 = rewardsViewModel3._effects;
                    effects3.setValue(createFamilyViewModel2);
                }
                return Unit.INSTANCE;
        }
    }
}
