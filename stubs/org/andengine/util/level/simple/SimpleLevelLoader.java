package org.andengine.util.level.simple;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.level.EntityLoader;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stand-in for AndEngine's SimpleLevelLoader: parses the level XML with the JDK's SAX parser and
 * hands each element to the entity loader registered for its name. An entity a loader returns is
 * attached to the entity returned for the enclosing element. An element with no loader fails the
 * load; any failure comes out as an IllegalStateException.
 */
public class SimpleLevelLoader {
	private final HashMap<String, EntityLoader<SimpleLevelEntityLoaderData>> mEntityLoaders = new HashMap<String, EntityLoader<SimpleLevelEntityLoaderData>>();
	private final SimpleLevelEntityLoaderData mEntityLoaderData = new SimpleLevelEntityLoaderData();

	public SimpleLevelLoader(final VertexBufferObjectManager pVertexBufferObjectManager) {
	}

	public void registerEntityLoader(final EntityLoader<SimpleLevelEntityLoaderData> pEntityLoader) {
		for (final String entityName : pEntityLoader.getEntityNames()) {
			mEntityLoaders.put(entityName, pEntityLoader);
		}
	}

	public void loadLevelFromAsset(final AssetManager pAssetManager, final String pAssetPath) {
		final ArrayList<IEntity> parents = new ArrayList<IEntity>();
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) throws SAXException {
					final EntityLoader<SimpleLevelEntityLoaderData> entityLoader = mEntityLoaders.get(pQualifiedName);
					if (entityLoader == null) {
						throw new SAXException("No entity loader for: '" + pQualifiedName + "'");
					}
					final IEntity parent = parents.isEmpty() ? null : parents.get(parents.size() - 1);
					try {
						final IEntity entity = entityLoader.onLoadEntity(pQualifiedName, parent, pAttributes, mEntityLoaderData);
						if (parent != null && entity != null) {
							parent.attachChild(entity);
						}
						parents.add(entity);
					} catch (final IOException e) {
						throw new SAXException(e);
					}
				}

				@Override
				public void endElement(final String pUri, final String pLocalName, final String pQualifiedName) {
					parents.remove(parents.size() - 1);
				}
			});
		} catch (final Exception e) {
			throw new IllegalStateException("Failed loading level " + pAssetPath, e);
		}
	}
}
