package com.garmevan.jwreport.visits;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.GoalsDB;
import com.garmevan.jwreport.database.entities.ReportRegisterDB;
import com.garmevan.jwreport.databinding.FragmentTodayBinding;
import com.garmevan.jwreport.purchases.IPurchaseStateChanged;
import com.garmevan.jwreport.purchases.PurchasesHelper;
import com.garmevan.jwreport.utils.DateUtils;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.ResourceUtils;
import com.garmevan.jwreport.utils.Utils;
import com.garmevan.jwreport.utils.increment.IncrementButton;

import io.realm.Sort;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The Today tab: today's date, the goal of the month, four counters and the favourite visits as
 * possible visits. A counter change sets today's register to the new value and adds the
 * difference to the current month's report. Lives in this package because VisitsFavoriteAdapter
 * is package-private.
 */
public class TodayFragment extends BaseFragment implements IPurchaseStateChanged {

    private FragmentTodayBinding binding;
    private VisitsFavoriteAdapter favoritesAdapter;
    private RecyclerView.AdapterDataObserver favoritesObserver;

    public static TodayFragment newInstance() {
        return new TodayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_today, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter ends its auto-update listening on the Realm results.
        binding.possibleVisitsList.setAdapter(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        PurchasesHelper.INSTANCE.removeStateListener(this);
        favoritesAdapter.unregisterAdapterDataObserver(favoritesObserver);
    }

    /**
     * The date, the counters and the goal are read again each time, as the day, the registers and
     * the goal may have changed while the tab was not shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        PurchasesHelper.INSTANCE.addStateListener(this);
        Utils.updateAdVisibility(binding.adContainer);

        binding.todayDate.setText(DateUtils.formatDate(Calendar.getInstance()));
        showTodayRegister();
        showGoal();

        favoritesAdapter.registerAdapterDataObserver(favoritesObserver);
        favoritesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPurchaseStateChanged() {
        runIfAttached(() -> Utils.updateAdVisibility(binding.adContainer));
    }

    private void setupViews() {
        binding.numberPublicationButton.setIncrementButtonListener(this::onCounterChanged);
        binding.numberVideosButton.setIncrementButtonListener(this::onCounterChanged);
        binding.numberVisitsButton.setIncrementButtonListener(this::onCounterChanged);
        binding.numberStudiesButton.setIncrementButtonListener(this::onCounterChanged);

        binding.goalsCard.setOnClickListener(this::onGoalsClick);
        binding.moreGoals.setOnClickListener(this::onGoalsClick);

        favoritesAdapter = new VisitsFavoriteAdapter(getActivity(), RealmHelper.INSTANCE.getFavoriteVisits(Sort.ASCENDING));
        binding.possibleVisitsList.setAdapter(favoritesAdapter);
        updateFavoritesEmptyState();
        // Registered in onResume and removed in onPause, like the other tabs' observers.
        favoritesObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateFavoritesEmptyState();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateFavoritesEmptyState();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateFavoritesEmptyState();
            }
        };

        binding.adContainer.loadAd(Utils.createAdRequest());
    }

    /**
     * RealmHelper ignores a decrement of a report count that is already 0.
     */
    private void onCounterChanged(IncrementButton button, int newValue, int oldValue) {
        int change = newValue - oldValue;
        if (button == binding.numberPublicationButton) {
            RealmHelper.INSTANCE.setRegisterPublications(newValue);
            RealmHelper.INSTANCE.addPublications(change);
        } else if (button == binding.numberVideosButton) {
            RealmHelper.INSTANCE.setRegisterVideos(newValue);
            RealmHelper.INSTANCE.addVideos(change);
        } else if (button == binding.numberVisitsButton) {
            RealmHelper.INSTANCE.setRegisterVisits(newValue);
            RealmHelper.INSTANCE.addVisits(change);
        } else if (button == binding.numberStudiesButton) {
            RealmHelper.INSTANCE.setRegisterStudies(newValue);
            RealmHelper.INSTANCE.addStudies(change);
        }
    }

    /**
     * The newest register holds today's counts only if it is from today; otherwise they are 0.
     * setStartNumber shows a value without calling the listener.
     */
    private void showTodayRegister() {
        ReportRegisterDB register = RealmHelper.INSTANCE.getLatestByDate(ReportRegisterDB.class);
        boolean isToday = register != null && DateUtils.isToday(register.getDate());
        binding.numberPublicationButton.setStartNumber(isToday ? register.getPublications() : 0);
        binding.numberVideosButton.setStartNumber(isToday ? register.getVideos() : 0);
        binding.numberVisitsButton.setStartNumber(isToday ? register.getVisits() : 0);
        binding.numberStudiesButton.setStartNumber(isToday ? register.getStudies() : 0);
    }

    /**
     * Without a goal only the empty view shows. The time per day spreads the remaining time over
     * the remaining active days of the month, which countActiveDays keeps at 1 or more.
     */
    private void showGoal() {
        GoalsDB goal = RealmHelper.INSTANCE.getFirst(GoalsDB.class);
        int goalVisibility = goal == null ? View.GONE : View.VISIBLE;
        binding.emptyGoalsView.setVisibility(goal == null ? View.VISIBLE : View.GONE);
        binding.goalsObjective.setVisibility(goalVisibility);
        binding.goalsTextContainer.setVisibility(goalVisibility);
        if (goal == null) {
            binding.goalsContentSeparator.setVisibility(View.GONE);
            binding.goalsNotes.setVisibility(View.GONE);
            return;
        }

        String profile = ResourceUtils.getStringArray(R.array.goals_profile_options)[goal.getProfile()];
        binding.goalsObjective.setText(ResourceUtils.getString(R.string.today_goal_objective, profile,
                TimeUnit.MILLISECONDS.toHours(goal.getTime())));

        long remainingTime = RealmHelper.getRemainingTime(goal);
        int activeDays = RealmHelper.countActiveDays(goal);
        binding.goalsTimeRemaining.setText(ResourceUtils.getString(R.string.today_goal_time_remaining,
                formatTime(remainingTime)));
        binding.goalsDaysRemaining.setText(ResourceUtils.getString(R.string.today_goal_days_remaining, activeDays));
        binding.goalsTimePerDay.setText(ResourceUtils.getString(R.string.today_goal_time_per_day,
                formatTime(remainingTime / activeDays)));

        int notesVisibility = RealmHelper.hasGoalObservations(goal) ? View.VISIBLE : View.GONE;
        binding.goalsContentSeparator.setVisibility(notesVisibility);
        binding.goalsNotes.setVisibility(notesVisibility);
        binding.goalsNotes.setText(goal.getObservations());
    }

    /**
     * Hours and minutes, as RealmHelper.formatDuration shows a report's time.
     */
    private static String formatTime(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours));
        return ResourceUtils.getString(R.string.timer_formatted_time_text, hours, minutes);
    }

    private void updateFavoritesEmptyState() {
        boolean isEmpty = favoritesAdapter.getItemCount() == 0;
        binding.possibleVisitsList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.emptyPossibleVisitsView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void onGoalsClick(View view) {
        IntentCreator.Base.openGoals(getActivity());
    }
}
