/*
 * Function object used while configuring Koin. Id 0 adds to a module a single Application
 * definition that is also bound to Context. Any other id receives the KoinApplication, builds such
 * a module itself, loads it, and then registers AppModules.modules.
 */
package app.di

import android.app.Application
import android.content.Context
import app.compose.SwitchLambda
import app.di2.AppModules
import com.melsaria.chrisheria.jmrefactor.core.HeriaApp
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.dsl.bind

internal class DiModuleSetup(private val app: HeriaApp, private val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val module = p1 as Module
                module.single<Application>(definition = SwitchLambda(app, 28)) bind Context::class
                return Unit
            }
            else -> {
                val builder = p1 as KoinApplication
                val koin = builder.koin
                val logger = koin.logger
                if (logger.isAt(Level.INFO)) {
                    logger.isAt(Level.INFO)
                }
                // The app module is loaded before AppModules.modules are added to the builder.
                val module = Module()
                DiModuleSetup(app, 0).invoke(module)
                koin.loadModules(listOf(module), true)
                builder.modules(AppModules.modules)
                return Unit
            }
        }
    }
}
