// Stand-in for the campaign objects the game hands the mod (the host's own, not rebuilt): a sector of star systems
// that keep every entity added to them with its id, name, kind, faction and orbit. Plain values, no game rules.
package game;

import com.fs.starfarer.api.FactoryAPI;
import com.fs.starfarer.api.SettingsAPI;
import com.fs.starfarer.api.campaign.*;
import com.fs.starfarer.api.impl.campaign.procgen.StarSystemGenerator;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lwjgl.util.vector.Vector2f;

public final class Campaign {
    private Campaign() {
    }

    public static class Sector implements SectorAPI {
        public final Map<String, StarSystem> systems = new LinkedHashMap<>();

        public StarSystemAPI createStarSystem(String name) {
            StarSystem system = new StarSystem(name);
            systems.put(name, system);
            return system;
        }

        public StarSystemAPI getStarSystem(String name) { return systems.get(name); }
    }

    public static class Factory implements FactoryAPI {
        public JumpPointAPI createJumpPoint(String id, String name) { return new JumpPoint(id, name); }

        public OrbitAPI createCircularOrbit(SectorEntityToken focus, float angle, float orbitRadius, float orbitDays) {
            return new Orbit(focus, angle, orbitRadius, orbitDays);
        }
    }

    public static class Settings implements SettingsAPI {
        public String getSpriteName(String category, String id) { return "graphics/" + category + "/" + id + ".png"; }
    }

    public record Orbit(SectorEntityToken focus, float angle, float radius, float days) implements OrbitAPI {
        public SectorEntityToken getFocus() { return focus; }
    }

    public static class Token implements SectorEntityToken {
        public final String id, name, kind, factionId;
        public StarSystem system;
        public float radius;
        public OrbitAPI orbit;
        public Object param;
        public String interactionImage;
        public final Set<String> tags = new LinkedHashSet<>();

        public Token(String id, String name, String kind, String factionId) {
            this.id = id;
            this.name = name;
            this.kind = kind;
            this.factionId = factionId;
        }

        public float getRadius() { return radius; }
        public void setOrbit(OrbitAPI orbit) { this.orbit = orbit; }
        public SectorEntityToken getOrbitFocus() { return orbit == null ? null : orbit.getFocus(); }
        public void addTag(String tag) { tags.add(tag); }
        public void setInteractionImage(String category, String key) { interactionImage = category + "/" + key; }

        public void setCircularOrbit(SectorEntityToken focus, float angle, float orbitRadius, float orbitDays) {
            orbit = new Orbit(focus, angle, orbitRadius, orbitDays);
        }

        /**
         * This stub sets the same orbit as setCircularOrbit, while the game's version also keeps
         * the entity turned toward its focus.
         */
        public void setCircularOrbitPointingDown(SectorEntityToken focus, float angle, float orbitRadius, float orbitDays) {
            setCircularOrbit(focus, angle, orbitRadius, orbitDays);
        }

        @Override
        public String toString() {
            return (id == null ? "" : id + " ") + (name == null ? "" : "\"" + name + "\" ") + (factionId == null ? "" : "[" + factionId + "] ")
                    + (getOrbitFocus() instanceof Token focus ? "around " + (focus.id == null ? focus.kind : focus.id) : "fixed");
        }
    }

    public static class JumpPoint extends Token implements JumpPointAPI {
        public SectorEntityToken relatedPlanet;
        public boolean wormholeVisual;

        public JumpPoint(String id, String name) {
            super(id, name, "jump_point", null);
        }

        public void setRelatedPlanet(SectorEntityToken planet) { relatedPlanet = planet; }
        public void setStandardWormholeToHyperspaceVisual() { wormholeVisual = true; }
    }

    public static class Planet extends Token implements PlanetAPI {
        public final Spec spec = new Spec();
        public boolean specApplied, skipForJumpPointAutoGen;

        public Planet(String id, String name, String type, float radius) {
            super(id, name, type, null);
            this.radius = radius;
        }

        public PlanetSpecAPI getSpec() { return spec; }
        /**
         * This stub only sets a flag, while the game reapplies the edited spec to the planet's
         * appearance.
         */
        public void applySpecChanges() { specApplied = true; }
        public void setSkipForJumpPointAutoGen(boolean skip) { skipForJumpPointAutoGen = skip; }
    }

    public static class Spec implements PlanetSpecAPI {
        public final Map<String, Object> values = new LinkedHashMap<>();

        public void setGlowTexture(String texture) { values.put("glowTexture", texture); }
        public void setGlowColor(Color color) { values.put("glowColor", color); }
        public void setUseReverseLightForGlow(boolean reverse) { values.put("useReverseLightForGlow", reverse); }
        public void setAtmosphereThickness(float thickness) { values.put("atmosphereThickness", thickness); }
        public void setAtmosphereThicknessMin(float thickness) { values.put("atmosphereThicknessMin", thickness); }
        public void setAtmosphereColor(Color color) { values.put("atmosphereColor", color); }
        public void setCloudRotation(float rotation) { values.put("cloudRotation", rotation); }
        public void setPitch(float pitch) { values.put("pitch", pitch); }
        public void setTilt(float tilt) { values.put("tilt", tilt); }
        public void setPlanetColor(Color color) { values.put("planetColor", color); }
    }

    public static class StarSystem implements StarSystemAPI {
        public final String name;
        public final Vector2f location = new Vector2f();
        public final List<SectorEntityToken> entities = new ArrayList<>();
        public StarSystemGenerator.StarSystemType type;
        public String background;
        public PlanetAPI star;
        public SectorEntityToken center;
        public boolean hyperspaceJumpPointsAsked;

        public StarSystem(String name) {
            this.name = name;
        }

        private <T extends Token> T add(T entity, SectorEntityToken focus, float angle, float orbitRadius, float orbitDays) {
            entity.system = this;
            if (focus != null) {
                entity.setCircularOrbit(focus, angle, orbitRadius, orbitDays);
            }
            entities.add(entity);
            return entity;
        }

        public PlanetAPI addPlanet(String id, SectorEntityToken focus, String name, String type, float angle, float radius,
                                   float orbitRadius, float orbitDays) {
            return add(new Planet(id, name, type, radius), focus, angle, orbitRadius, orbitDays);
        }

        public SectorEntityToken addCustomEntity(String id, String name, String type, String factionId) {
            return add(new Token(id, name, type, factionId), null, 0f, 0f, 0f);
        }

        public void addEntity(SectorEntityToken entity) {
            add((Token) entity, null, 0f, 0f, 0f);
        }

        public SectorEntityToken addTerrain(String terrainId, Object param) {
            Token terrain = add(new Token(null, null, terrainId, null), null, 0f, 0f, 0f);
            terrain.param = param;
            return terrain;
        }

        public SectorEntityToken addRingBand(SectorEntityToken focus, String category, String key, float bandWidthInTexture,
                                             int bandIndex, Color color, float bandWidthInEngine, float middleRadius,
                                             float orbitDays, String terrainId, String optionalName) {
            // This stub keeps only the name, focus, middle radius and period, dropping the
            // texture, colour and terrain id that the game uses to draw the band and add ring
            // terrain.
            return add(new Token(null, optionalName, "ring_band", null), focus, 0f, middleRadius, orbitDays);
        }

        public SectorEntityToken addAsteroidBelt(SectorEntityToken focus, int numAsteroids, float orbitRadius, float width,
                                                 float minOrbitDays, float maxOrbitDays, String terrainId, String optionalName) {
            // This stub adds one token and ignores numAsteroids, width and maxOrbitDays, while the
            // game spawns the asteroids around the focus.
            return add(new Token(null, optionalName, terrainId, null), focus, 0f, orbitRadius, minOrbitDays);
        }

        public void removeEntity(SectorEntityToken entity) { entities.remove(entity); }
        public List<SectorEntityToken> getAllEntities() { return new ArrayList<>(entities); }

        public SectorEntityToken getEntityById(String id) {
            for (SectorEntityToken entity : entities) {
                if (id.equals(((Token) entity).id)) {
                    return entity;
                }
            }
            return null;
        }

        public Vector2f getLocation() { return location; }
        public void setType(StarSystemGenerator.StarSystemType type) { this.type = type; }
        public void setBackgroundTextureFilename(String filename) { background = filename; }
        public PlanetAPI getStar() { return star; }
        public void setStar(PlanetAPI star) { this.star = star; }
        public SectorEntityToken getCenter() { return center; }
        /**
         * This stub only records the request, while the game creates the jump points in
         * hyperspace.
         */
        public void autogenerateHyperspaceJumpPoints(boolean gasGiants, boolean fringe) { hyperspaceJumpPointsAsked = true; }

        /** The star is the system's centre, as in the game. */
        public PlanetAPI initStar(String id, String type, float radius, float coronaSize) {
            // This stub ignores coronaSize and adds no corona terrain, while the game's initStar
            // also creates the star's corona.
            star = addPlanet(id, null, name, type, 0f, radius, 0f, 0f);
            center = star;
            return star;
        }

        public void initNonStarCenter() {
            center = addCustomEntity(null, name + " Center", "center", null);
        }
    }
}
