#!/usr/bin/env python3
"""Finds the Java sources that don't compile yet and writes them as excludes into pom.xml.

Compiles every Java file of src/main/java and stubs/ (with the generated R, and the AAR and Kotlin
classes in target/classes) with javac and drops the files that have errors, together with every
file that names a class of a dropped file (or of a Kotlin file left out in
tools/kotlin-excludes.txt); repeats until the rest compiles. Folders whose every file is out are
written as one pattern. Run from the project's root after `mvn clean process-sources`, so that
target/classes holds no Java classes.
"""
import os, re, subprocess, sys, tempfile

ROOTS = ['src/main/java', 'stubs']
NAME = re.compile(r'\b[A-Z]\w*')


def sources(ending):
    found = []
    for root in ROOTS:
        for d, _, names in os.walk(root):
            found += [os.path.join(d, n) for n in names if n.endswith(ending)]
    return sorted(found)


def classpath():
    out = os.path.join(tempfile.gettempdir(), 'ttqw-cp.txt')
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + out],
                   check=True, stdout=subprocess.DEVNULL)
    return open(out).read().strip() + ':target/classes'


def read(path):
    text = open(path, encoding='utf-8', errors='replace').read()
    text = re.sub(r'/\*.*?\*/|//[^\n]*', ' ', text, flags=re.S)
    return re.sub(r'"(?:\\.|[^"\\\n])*"', '""', text)


def declared(path, text):
    """The fully qualified classes a file declares: its own name, and the Kotlin classes in it."""
    pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    pkg = pkg.group(1) + '.' if pkg else ''
    names = {os.path.basename(path).split('.')[0]}
    if path.endswith('.kt'):
        names |= set(re.findall(r'\b(?:class|interface|object)\s+([A-Z]\w*)', text))
    return {pkg + n for n in names}


def uses(text, classes):
    """The project classes a file names, resolved through its package and imports."""
    pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    pkg = pkg.group(1) if pkg else ''
    imports = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+?)(\.\*)?\s*;?\s*$', text, re.M)
    explicit = {i.split('.')[-1]: i for i, star in imports if not star}
    stars = [i for i, star in imports if star] + [pkg]
    found = {i for i, star in imports if not star and i in classes}
    body = re.sub(r'^\s*(?:package|import)\s[^\n]*', '', text, flags=re.M)
    for name in set(NAME.findall(body)):
        if name in explicit:
            if explicit[name] in classes:
                found.add(explicit[name])
        else:
            found |= {p + '.' + name for p in stars if p + '.' + name in classes}
    found |= {q for q in re.findall(r'\b(?:com|org|androidx|android)\.[\w.]*[A-Z]\w*', body) if q in classes}
    return found


def failing(files, cp):
    gen = [os.path.join(d, n) for d, _, ns in os.walk('target/generated-sources/r') for n in ns]
    with tempfile.TemporaryDirectory() as tmp:
        args = os.path.join(tmp, 'files')
        open(args, 'w').write('\n'.join(files + gen))
        r = subprocess.run(['javac', '-J-Xmx6g', '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                            '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '-implicit:none',
                            '-d', tmp, '-cp', cp, '@' + args], capture_output=True, text=True)
    bad = set(re.findall(r'^(\S+\.java):\d+: error', r.stdout + r.stderr, re.M))
    if r.returncode and not bad:
        sys.exit(r.stdout + r.stderr)
    return bad


def relative(path):
    for root in ROOTS:
        if path.startswith(root + '/'):
            return path[len(root) + 1:]
    return path


def patterns(out, files):
    """Whole folders where every file below them is out, single files otherwise."""
    kept_dirs = set()
    for f in files:
        if f not in out:
            d = os.path.dirname(relative(f))
            while d:
                kept_dirs.add(d)
                d = os.path.dirname(d)
    result = set()
    for f in out:
        rel = relative(f)
        top, d = None, os.path.dirname(rel)
        while d:
            if d not in kept_dirs:
                top = d
            d = os.path.dirname(d)
        result.add(top + '/**' if top else rel)
    return sorted(result)


def main():
    files = sources('.java')
    texts = {f: read(f) for f in files + sources('.kt')}
    owner = {c: f for f, t in texts.items() for c in declared(f, t)}
    deps = {f: {owner[c] for c in uses(texts[f], owner)} - {f} for f in files}
    kotlin_out = set()
    if os.path.exists('tools/kotlin-excludes.txt'):
        left = {l.strip() for l in open('tools/kotlin-excludes.txt') if l.strip()}
        kotlin_out = {f for f in texts if f.endswith('.kt') and relative(f) in left}
    cp = classpath()
    out = set(kotlin_out)
    while True:
        grown = True
        while grown:
            grown = False
            for f in files:
                if f not in out and deps[f] & out:
                    out.add(f)
                    grown = True
        bad = failing([f for f in files if f not in out], cp)
        if not bad:
            break
        out |= bad
        print('out: %d of %d' % (len(out - kotlin_out), len(files)), file=sys.stderr)
    out -= kotlin_out
    lines = ''.join('            <exclude>%s</exclude>\n' % p for p in patterns(out, files))
    pom = open('pom.xml').read()
    pom = re.sub(r'(<!-- build:excludes:begin -->\n).*?[ \t]*(<!-- build:excludes:end -->)',
                 lambda m: m.group(1) + lines + '            ' + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    print('%d of %d Java files build' % (len(files) - len(out), len(files)))


if __name__ == '__main__':
    main()
