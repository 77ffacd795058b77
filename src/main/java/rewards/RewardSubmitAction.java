package rewards;

import androidx.lifecycle.Q;

import app.collections.ListUtils;
import app.core.Unit;
import app.flow.ops.MutableStateFlow;
import app.functions.ZeroArgFunction;
import app.resume.CoroutineLauncher;
import app.text.StringUtils;

import ru.drabetra.klubochek.data.models.CreateRewardRequest;

/**
 * One action per index. 0 submits the reward form, 1 sets the create-editor state, and any other
 * index opens a blank form for child age groups only.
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
                CreateFamilyViewModel createFamilyViewModel = obj instanceof CreateFamilyViewModel ? (CreateFamilyViewModel) obj : null;
                if (createFamilyViewModel != null) {
                    RewardForm rewardForm = createFamilyViewModel.form;
                    // The title is checked blank before cost. An empty or whitespace-only title
                    // reports the title error even when the cost is also out of range.
                    if (StringUtils.isBlank(rewardForm.title)) {
                        effects.compareAndSet(null, CreateFamilyViewModel.copy$default(createFamilyViewModel, null, "Введите название награды", 1));
                    } else if (rewardForm.costRp >= 1 && rewardForm.costRp <= 10000) {
                        // The title is trimmed only here, after validation. The form itself keeps
                        // the untrimmed text.
                        CreateRewardRequest createRewardRequest = new CreateRewardRequest(rewardForm.costRp, StringUtils.trim(rewardForm.title).toString(), rewardForm.emoji);
                        CoroutineLauncher.launch(Q.i(rewardsViewModel), null, null, new CreateRewardCoroutine(rewardsViewModel, createRewardRequest, createFamilyViewModel, null), 3);
                    } else {
                        effects.compareAndSet(null, CreateFamilyViewModel.copy$default(createFamilyViewModel, null, "Стоимость — от 1 до 10 000 RP", 1));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                RewardsViewModel rewardsViewModel2 = this.viewModel;
                CreateEditorState createEditorState = CreateEditorState.INSTANCE;
                MutableStateFlow effects2 = rewardsViewModel2._effects;
                // compareAndSet from null sets the state only when no state is currently present.
                effects2.compareAndSet(null, createEditorState);
                return Unit.INSTANCE;
            default:
                RewardsViewModel rewardsViewModel3 = this.viewModel;
                if (rewardsViewModel3.currentAgeGroup().isChild()) {
                    // A new form starts at cost 10 with an empty title and an emoji picked from
                    // DEFAULT_EMOJIS. Submitting it unchanged fails the blank-title check.
                    CreateFamilyViewModel createFamilyViewModel2 = new CreateFamilyViewModel(new RewardForm(10, "", (String) ListUtils.pickItem(RewardsViewModel.DEFAULT_EMOJIS)), null);
                    MutableStateFlow effects3 = rewardsViewModel3._effects;
                    effects3.compareAndSet(null, createFamilyViewModel2);
                }
                return Unit.INSTANCE;
        }
    }
}
