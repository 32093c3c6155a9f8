/*
 * Returns the one wrapped shader, whatever the isCanvas flag says.
 */
package io.bidmachine.util.gradient

import android.graphics.Shader

internal class DefaultShaderHolder(private val shader: Shader) : ShaderHolder {

    override fun shaderFor(
        isCanvas: Boolean
    ): Shader {
        return shader
    }

}
