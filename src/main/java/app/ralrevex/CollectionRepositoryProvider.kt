/*
 * Looks up the CollectionRepository from the container returned by IntFormatter.koin().
 * PickWorkoutViewModel calls it inside its lazy repository property.
 */
package app.ralrevex

import app.util.IntFormatter
import com.melsaria.chrisheria.data.repositories.CollectionRepository

class CollectionRepositoryProvider : () -> CollectionRepository {

    override fun invoke(): CollectionRepository {
        return IntFormatter.koin().a.b.a(null, null, CollectionRepository::class)
    }
}
