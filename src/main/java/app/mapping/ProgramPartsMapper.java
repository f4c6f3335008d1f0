/*
 * Coroutine block that turns a program's details into one list item per program part. When the
 * program type key is WEEK, each part becomes a ProgramWeekItem with its name, a progress label,
 * its progress state, a flag and its mapped workouts; any other key gives a ProgramWorkoutsItem
 * holding only the workouts. Workouts are mapped through the captured WorkoutListMapper, and
 * create copies the three captured values into each new instance.
 */
package app.mapping;

import com.melsaria.chrisheria.jmrefactor.data.model.model.EntityProgressState;
import com.melsaria.chrisheria.jmrefactor.data.model.model.ProgramTypeApiKey;
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.ProgramDetailsCompoundModel;
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.ProgramPartCompoundModel;
import app.profile.results.ProgramPartItem;
import app.profile.results.ProgramWeekItem;
import app.profile.results.ProgramWorkoutsItem;
import ui.text.RawStringResourceSpec;
import ui.text.StringResourceSpec;

import java.util.ArrayList;
import java.util.List;

public final class ProgramPartsMapper extends Oa.i_2 implements Va.e_2 {
    public final ProgramTypeApiKey $apiKey;
    public final ProgramDetailsCompoundModel $details;
    public final WorkoutListMapper $workoutMapper;

    public ProgramPartsMapper(ProgramDetailsCompoundModel programDetailsCompoundModel, ProgramTypeApiKey programTypeApiKey, WorkoutListMapper workoutListMapper, Ma.d_2 continuation) {
        super(2, continuation);
        this.$details = programDetailsCompoundModel;
        this.$apiKey = programTypeApiKey;
        this.$workoutMapper = workoutListMapper;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ProgramPartsMapper) create((fb.C_2) coroutineScope, (Ma.d_2) continuation)).invokeSuspend(Ia.B_2.a);
    }

    @Override
    public final Ma.d_2 create(Object obj, Ma.d_2 continuation) {
        return new ProgramPartsMapper(this.$details, this.$apiKey, this.$workoutMapper, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Na.a_2 coroutineSuspended = Na.a_2.COROUTINE_SUSPENDED;
        x0.c_2.T(obj);
        // Parts are added in list order, so item positions match part positions.
        ArrayList arrayList = new ArrayList();
        List<ProgramPartCompoundModel> programPartsCompound = this.$details.getProgramPartsCompound();
        // Null parts yield an empty list, not null.
        if (programPartsCompound != null) {
            int i = 0;
            for (Object element : programPartsCompound) {
                int i2 = i + 1;
                // A negative index can only come from int overflow after Integer.MAX_VALUE parts;
                // that case ends in a throw.
                if (i < 0) {
                    Ja.m_2.o0();
                    throw null;
                }
                // For week items a null part name shows as an empty string, IN_PROGRESS and
                // COMPLETED each get their own label and any other state gets a null label; the
                // flag is true only when i equals the b field of Ja.m_2.i0 applied to the full
                // parts list.
                ProgramPartCompoundModel programPartCompoundModel = (ProgramPartCompoundModel) element;
                // Week programs show a titled part with its progress; others only list the workouts.
                ProgramPartItem item = this.$apiKey == ProgramTypeApiKey.WEEK ? new ProgramWeekItem(new RawStringResourceSpec(programPartCompoundModel.getProgramPart().getName() == null ? "" : programPartCompoundModel.getProgramPart().getName()), programPartCompoundModel.getProgramPart().getProgressState() == EntityProgressState.IN_PROGRESS ? new StringResourceSpec(2131952397, null) : programPartCompoundModel.getProgramPart().getProgressState() == EntityProgressState.COMPLETED ? new StringResourceSpec(2131952396, null) : null, programPartCompoundModel.getProgramPart().getProgressState(), i == Ja.m_2.i0(this.$details.getProgramPartsCompound()).b, WorkoutListMapper.mapWorkouts(this.$workoutMapper, programPartCompoundModel.getWorkouts())) : new ProgramWorkoutsItem(WorkoutListMapper.mapWorkouts(this.$workoutMapper, programPartCompoundModel.getWorkouts()));
                arrayList.add(item);
                // i stays the zero-based position of the current part, which the flag check relies
                // on.
                i = i2;
            }
        }
        return arrayList;
    }
}
