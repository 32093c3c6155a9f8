package unnamed;

/**
 * Componente cuya posición de reproducción puede fijarse.
 * 
 * Responsabilidades:
 * - Permitir actualizaciones de posición en microsegundos
 */
public interface PositionTrackable extends PlayerComponent {

    /**
     * The position is given in microseconds.
     */
    void setPositionUs(long positionUs);
}
