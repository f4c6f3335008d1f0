/*
 * Draws a workout card from a WorkoutModel. The top row holds an optional tinted icon, a title
 * that fills the free width and an optional tappable caption. An optional subtitle sits under the
 * row. Title, caption and subtitle are string specs resolved against the current Android context
 * at composition. A fully filled sample model and three copies, each with one optional field
 * removed, cover every layout case.
 */
package app.workout4

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.text.RawStringResourceSpec
import ui.text.StringResourceSpec
import app.theme.ThemeColors
import app.theme.ThemeShapes
import app.theme.ThemeTypography
import app.ui.clipTo

@Composable
fun DailyWorkoutCard(model: WorkoutModel, modifier: Modifier, onClick: () -> Unit) {
  Column(modifier = modifier) {
    Row(horizontalArrangement = Arrangement.Start) {
      // The icon is drawn only when set; a missing iconColor falls back to Color.Unspecified for
      // the tint.
      model.icon?.let { icon ->
        Image(
          painter = painterResource(icon),
          contentDescription = null,
          modifier = Modifier.align(Alignment.CenterVertically).padding(end = 8.dp).size(24.dp),
          colorFilter = ColorFilter.tint(model.iconColor ?: Color.Unspecified),
        )
      }
      val context = LocalContext.current
      val title = model.title.resolve(context)
      // weight(1f) gives the title all the row width the icon and caption leave, so the caption is
      // pushed to the row's end.
      Text(
        text = title,
        modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
        color = ThemeColors.colorTone4,
        textAlign = TextAlign.Start,
        style = ThemeTypography.titleStyle,
      )
      // Only the caption takes taps, so a model without a caption gives the card no click target.
      // Clipping before clickable keeps the touch feedback inside the rounded shape, and padding
      // after clickable lies inside the tappable area.
      model.caption?.let { caption ->
        Text(
          text = caption.resolve(context),
          modifier = Modifier
            .align(Alignment.CenterVertically)
            .clipTo(ThemeShapes.rounded)
            .clickable { onClick() }
            .padding(horizontal = 2.dp, vertical = 6.dp),
          color = ThemeColors.colorTone6,
          maxLines = 1,
          style = ThemeTypography.captionStyle,
        )
      }
    }
    val subtitle = model.subtitle
    // The subtitle is left out entirely when null, so the column then holds only the row.
    if (subtitle != null) {
      Text(
        text = subtitle.resolve(LocalContext.current),
        modifier = Modifier.align(Alignment.Start).padding(top = 8.dp),
        color = ThemeColors.colorTone10,
        textAlign = TextAlign.Start,
        style = ThemeTypography.captionStyle,
      )
    }
  }
}

/**
 * Sets every optional field, so the card shows icon, caption and subtitle together.
 */
private val sampleWorkout = WorkoutModel(
  icon = R.drawable.ic_youtube,
  iconColor = ThemeColors.colorTone6,
  title = RawStringResourceSpec("Youtube Workouts"),
  subtitle = RawStringResourceSpec("Description about Youtube workouts"),
  caption = StringResourceSpec(R.string.minutes_limit, null),
)

// Variants of the sample, each without one of its optional parts.
private val sampleWorkoutVariants = listOf(
  sampleWorkout.copy(icon = null),
  sampleWorkout.copy(caption = null),
  sampleWorkout.copy(subtitle = null),
)
