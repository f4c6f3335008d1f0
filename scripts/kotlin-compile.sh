#!/usr/bin/env bash
# Compiles the first-commit Kotlin files that compile with the program (README), after javac, into
# target/classes: Kotlin's own compiler with the Compose compiler plugin (both copied to
# target/kotlinc by Maven), against target/classes and the build's class path (target/classpath.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
t="$PWD/target"
files=(
  La/a_2.kt
  app/animation/InfoBarEasing.kt app/animation/InfoBarFloatAnimation.kt
  app/bottomsheet/SpacerItemProvider.kt app/bottomsheet/WindowDimmer.kt
  app/calendar/NoOpBooleanConsumer.kt app/collections/SelectionCrossing.kt
  app/drawing/DashedBorderLambda.kt app/exercise/SelectionListeners.kt app/filter/ui/ConstantResult.kt
  app/imagecache/ImageVectorEntry.kt app/imagecache/ThemeKey.kt
  app/photoedit/ImportNameJob.kt app/photoedit/IntStateSetter.kt
  app/profile/setup/EmptyActionConsumer.kt app/slider/StepCoroutine.kt
  app/ui/click/IgnoreBooleanAction.kt app/ui/click/NoOpAction.kt
  app/ui/decoration/BindingViewHolder.kt app/ui/decoration/EdgeSpacingDecoration.kt
  app/ui/decoration/SpacingItemDecoration.kt
  app/workout/MyProfileTopBarModel.kt app/workout4/WorkoutEntry.kt
  com/melsaria/chrisheria/jmrefactor/data/model/model/EntityProgressState.kt
  com/melsaria/chrisheria/jmrefactor/data/model/model/WorkoutTypeApiKey.kt
  paginatedlist/RunSuspendedContinuation.kt schedule/ScheduleDayCardModel.kt
  ui/collection/BaseItemAdapter.kt
)
classpath="$t/classes:$(tr ':' '\n' < "$t/classpath.txt" | grep '\.jar$' | paste -sd:)"
cd src/main/java
java -cp "$(ls "$t"/kotlinc/*.jar | paste -sd:)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -nowarn -jvm-target 17 -Xplugin="$(ls "$t"/kotlinc/plugin/*.jar)" \
  -classpath "$classpath" -d "$t/classes" "${files[@]}"
